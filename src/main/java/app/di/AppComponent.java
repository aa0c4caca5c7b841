/*
 * Declares the one entry point that fills in a GoApplication's dependencies.
 */
package app.di;

import com.bribeza.go.init.GoApplication;

public interface AppComponent {
    void inject(GoApplication goApplication);
}
