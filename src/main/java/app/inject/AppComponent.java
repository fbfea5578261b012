/*
 * Empty supertype for the app-level component. NetworkComponent is the implementation shown here.
 */
package app.inject;

public interface AppComponent {
}
