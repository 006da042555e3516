/*
 * Holds the version-check address as a char array and the four states that a version check can end
 * in.
 */
package belmevo.app.commonbusinesslayer.VersionControl;

/**
 * 版本控制相关的常量
 */
public class VersionControlConstant {
    /**
     * 版本检查接口, 返回 {"MIN_VERSION":xxx,"NEW_VERSION":xxx}
     */
    public static final char[] VERSION_CHECK_URL = {
            'h', 't', 't', 'p', 's', ':', '/', '/', 'w', 'w', 'w', '.', 't', 'r', 'a', 'c', 'k', 'i', 'n',
            'g', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e', '/', 'v', '5', 'r', '/', 'a', 'p', 'p', 'r', 'e',
            's', '/', 'a', 'n', 'd', 'r', 'o', 'i', 'd', '/', 'v', 'e', 'r', 's', 'i', 'o', 'n', '.', 'j',
            's', 'o', 'n'
    };

    /**
     * 版本状态: 未知, 无需更新, 可以更新, 必须更新
     */
    public enum VersionState {
        /**
         * ordinal() follows this order, UNKNOWN 0 through MUST_UPDATE 3, so reordering the
         * constants changes those values and any compareTo result.
         */
        UNKNOWN, NO_UPDATE, CAN_UPDATE, MUST_UPDATE
    }
}
