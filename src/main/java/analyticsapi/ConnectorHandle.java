package analyticsapi;

/**
 * A registration with the analytics connector.
 */
public interface ConnectorHandle {
    void unregister();
}
