/*
 * Mutable state for one payment attempt, passed by the caller into PaymentManager and updated
 * there as the flow moves on. The manager changes status, paymentNo, requestSeq and request, while
 * productCode, productSpec and type stay fixed.
 */
package belmevo.app.pay;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.Request;

/**
 * 支付记录类
 */
public class PaymentRecord {
    private final String productCode;
    private final String productSpec;

    private int recordId;
    private String paymentNo;
    private int requestSeq;
    /**
     * Starts at 0. PaymentManager sets 1 on start, 2 once the backend returns a paymentNo, 3 when
     * a matching purchase awaits verification and 4 when the attempt ends, and it also checks for
     * -1.
     */
    private int status;
    private final int type;
    private Object payData;
    private Request request;

    public PaymentRecord(@NonNull int recordId, @NonNull int type, @NonNull String productCode, @Nullable String productSpec)
    {
        status = 0;
        this.recordId = recordId;
        this.type = type;
        this.productCode = productCode;
        this.productSpec = productSpec;
    }


    public int getRecordId()
    {
        return recordId;
    }

    public String getPaymentNo()
    {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo)
    {
        this.paymentNo = paymentNo;
    }

    /**
     * Package-private, so only code in this package, PaymentManager included, assigns the
     * sequence.
     */
    void setRequestSeq(int requestSeq)
    {
        this.requestSeq = requestSeq;
    }

    public int getRequestSeq()
    {
        return requestSeq;
    }

    public Object getPayData()
    {
        return payData;
    }

    public void setPayData(Object payData)
    {
        this.payData = payData;
    }

    void setRequest(Request request)
    {
        this.request = request;
    }

    public Integer getType()
    {
        return type;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductSpec() {
        return productSpec;
    }
}
