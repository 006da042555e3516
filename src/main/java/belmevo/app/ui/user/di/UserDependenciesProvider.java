package belmevo.app.ui.user.di;

/**
 * provide app dependencies to feature
 */
public interface UserDependenciesProvider {
    /**
     * The object returned by AppInitializer.getInstance() must implement this. UserDependencies
     * casts it when the class loads.
     */
    UserDependencies getUserDependencies();
}
