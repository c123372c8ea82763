package app.di;

import com.stream.sportshd.cricketswitch.app.App;

/**
 * Dagger component responsible for dependency injection in the Application class
 */
public interface AppComponent {

    /**
     * Inject the application
     */
    void inject(App app);

    /**
     * Builder must receive the App before build is called.
     */
    interface AppComponentBuilder {
        AppComponentBuilder app(App app);

        AppComponent build();
    }
}
