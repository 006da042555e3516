/*
 * Holds the section caption that the selection index assigns to a row through setName.
 */
package belmevo.app.ui.track.trackcarrierselect.viewmodel;

public class BaseCarrierItem {
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
