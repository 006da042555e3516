/*
 * Empty marker events posted on an EventBus; subscribers react to their type alone.
 */
package belmevo.app.backend.account;

public class UserEvents {

    public static class DeviceUpdatedEvent {
    }
    
    public static class UserInfoUpdatedEvent{
    }
}
