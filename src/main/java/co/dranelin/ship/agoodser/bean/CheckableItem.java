/*
 * Stores one list entry's name and checked flag; CheckChangeListener writes the flag on every
 * checkbox change.
 */
package co.dranelin.ship.agoodser.bean;

import java.io.Serializable;

/**
 * checked starts false. name is stored exactly as given.
 */
public class CheckableItem implements Serializable{

    private String name;
    /**
     * This is serialized along with name, so a restored item keeps its checked state.
     */
    private boolean checked ;

    public CheckableItem(String name){
        this.name=name;
    }
    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setIsChecked(boolean checked) {
        this.checked=checked;
    }

    public void setName(String name) {
        this.name = name;
    }
}
