package belmevo.app.commonbusinesslayer.Translate.tasks;

/**
 * Immutable status notice posted on the event bus, carrying the status code, the order number and
 * an optional message.
 */
public class TranslateStatusEvent
{
    private int status;
    private String orderNumber;
    private String message;

    public TranslateStatusEvent(int status, String orderNumber, String message)
    {
        // The message is set only for failures, and then only when the error carried a response
        // message.
        super();
        this.status = status;
        this.orderNumber = orderNumber;
        this.message = message;
    }

    /**
     * 正在翻译的单号
     */
    public String getOrderNumber()
    {
        return orderNumber;
    }

    /**
     * 0 表示正在进入翻译中</br>
     * 1 表示某个单号的翻译完成,但是仍然有其他单号尚在翻译中</br>
     * 2 表示所有的任务已经完成</br>
     * -1表示失败</br>
     * -2表示取消
     */
    public int getStatus()
    {
        return status;
    }

    public String getMessage()
    {
        return message;
    }
}
