package co.dranelin.ship.view.shipingvia;

import android.os.Bundle;
import android.widget.TextView;

import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;

/**
 * Next step of the enterprise account binding page: shows the id the page passed as "id".
 */
public class EnterpriseBroughtToAccountActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_brought_to_account);
        ((TextView) findViewById(R.id.tv_enterprise_id)).setText("编号：" + getIntent().getIntExtra("id", 0));
    }
}
