package app.inject;

/**
 * Built by DaggerActivityComponent's builder; declares no members of its own.
 */
public interface ActivityComponent {
}
