/*
 * Plain mutable holder for one popup row: id becomes the row's view id, and an empty icon hides
 * the glyph.
 */
package belmevo.app.ui.base.popup;

/**
 * 弹出菜单的一个item
 */

public class PopupMenuItem {

    public PopupMenuItem(int id, String icon, String text) {
        this.id = id;
        this.icon = icon;
        this.text = text;
    }

    public int id;
    public String icon;
    public String text;


}
