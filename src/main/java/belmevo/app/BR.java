package belmevo.app;

/**
 * Ids of the bindable properties and variables of the app's bindings (the order of
 * DataBinderMapper's name table). 0 stands for a change of all properties.
 */
public class BR {
    public static final int _all = 0;
}
