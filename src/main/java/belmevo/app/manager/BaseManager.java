package belmevo.app.manager;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 管理一组条目 (如第三方登录)，把应用与界面的生命周期转给每个条目
 */
public class BaseManager {
    private final List<Item> items = new ArrayList<>();

    public void register(Collection<? extends Item> newItems) {
        items.addAll(newItems);
    }

    /**
     * Once, at application start.
     */
    public void initialize() {
        for (Item item : items) {
            item.initialize();
        }
    }

    /**
     * Before a screen offers the items.
     */
    public void prepare(Activity activity) {
        for (Item item : items) {
            item.prepare(activity);
        }
    }

    /**
     * A screen that works with the items takes them on.
     */
    public void attach(Activity activity) {
        for (Item item : items) {
            item.onAttach(activity);
        }
        prepare(activity);
    }

    /**
     * The items read their accounts again.
     */
    public void refreshAccount(Activity activity) {
        prepare(activity);
    }

    /**
     * The screen is done with the items.
     */
    public void reset(Activity activity) {
        for (Item item : items) {
            item.onDetach();
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (Item item : items) {
            item.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public interface Item {
        default void initialize() {
        }

        default void prepare(Activity activity) {
        }

        void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

        int getSourceId();

        int getIconId();

        void onAttach(Activity activity);

        void onDetach();
    }
}
