/*
 * Base for list items, holding the name the adapter reads for headers.
 */
package belmevo.app.ui.user.usercountry;

public class CountryItem {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
