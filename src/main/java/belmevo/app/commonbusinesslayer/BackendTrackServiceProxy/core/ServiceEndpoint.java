/*
 * Holds the service URL as a character array; BackendTrackQuery builds a new String from it for
 * every request.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

/**
 * 服务端点
 */
public class ServiceEndpoint {
    public static final char[] endpointChars = {
            'h', 't', 't', 'p', 's', ':', '/', '/', 'w', 'w',
            'w', '.', 's', 'e', 'r', 'v', 'i', 'c', 'e', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e', '/', 'v', '5', 'r',
            '/', 'r', 'e', 's', 't', 'a', 'p', 'i', '/', 'h', 'a', 'n', 'd', 'l', 'e', 'r', '.', 'a', 's', 'h', 'x'


    };
}
