/*
 * Holds the result objects that MessageManager posts on its EventBus, one nested class per action,
 * so subscribers can tell results apart by class. Each value is set once in the constructor and
 * read through getters only. A code of 0 means the server accepted the request, and -10000 is what
 * MessageManager posts when a request fails with no response envelope.
 */
package belmevo.app.backend.msg;

import java.util.List;

import belmevo.app.backend.msg.database.Message;

/**
 * 消息处理结果的外部事件实体类
 */
public class MessageEvents {

    /**
     * 未读站内信
     */
    public static class UnreadEvent {
        /**
         * On a failed or rejected status check, MessageManager reposts its previous value, so true
         * here does not always come from a fresh server answer.
         */
        private boolean unread;

        public UnreadEvent(boolean unread){
            this.unread = unread;
        }

        public boolean getUnread() {
            return unread;
        }
    }

    /**
     * 获取站内信列表结果事件实体类
     */
    public static class ListEvent {
        /**
         * Other non-zero values are passed through from the server response, together with its
         * message.
         */
        private int code;
        private String message;
        /**
         * A copy of the manager's whole cached list at the time of posting, not only the page that
         * was just loaded.
         */
        private List<Message> messages;

        public ListEvent(int code, String message, List<Message> messages) {
            this.code = code;
            this.message = message;
            this.messages = messages;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public List<Message> getMessages() {
            return messages;
        }
    }

    /**
     * 获取站内信详情结果事件实体类
     */
    public static class DetailEvent {
        private int code;
        private String message;
        /**
         * The id the caller asked for; content is null whenever the request, the envelope or the
         * map lookup failed.
         */
        private String id;
        private String content;

        public DetailEvent(int code, String message, String id, String content) {
            this.code = code;
            this.message = message;
            this.id = id;
            this.content = content;
        }

        public int getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }


    }

    /**
     * 设置站内信已读状态事件实体类
     */
    public static class MarkReadEvent {
        private int code;
        private String message;
        private String id;

        public MarkReadEvent(int code, String message, String id) {
            this.code = code;
            this.message = message;
            this.id = id;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * 设置站内信删除状态事件实体类
     */
    public static class DeleteEvent {
        private int code;
        private String message;
        private String id;

        public DeleteEvent(int code, String message, String id) {
            this.code = code;
            this.message = message;
            this.id = id;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getId() {
            return id;
        }
    }
    /**
     * 标记所有站内信状态事件实体类
     */
    public static class MarkAllReadEvent {
        private int code;
        private String message;

        public MarkAllReadEvent(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
