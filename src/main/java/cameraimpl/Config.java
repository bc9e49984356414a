package cameraimpl;

/**
 * A camera use case's set of options, as a ConfigProvider supplies it; nothing reads single
 * options here.
 */
public interface Config {
}
