package deviceid;

/**
 * The service side of Samsung's device id interface.
 */
public final class DeviceIdStub {
    public static int flag;
}
