/*
 * Keeps the app component passed to init in a static field; both getters return that same object,
 * or null before init.
 */
package belmevo.app.fundamental.app;

/**
 * 保存应用的依赖组件 (AppComponent)，UI 模块从它取得各自的依赖
 */
public class AppInitializer {
    private static Object component;

    public static void init(Object appComponent) {
        component = appComponent;
    }

    public static Object getInstance() {
        return component;
    }

    public static Object getApplication() {
        return component;
    }
}
