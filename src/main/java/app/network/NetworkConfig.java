package app.network;

/**
 * Settings of the network layer; a debug build logs request and response bodies.
 */
public class NetworkConfig {

    public boolean debug;

    public NetworkConfig(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }
}
