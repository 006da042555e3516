/*
 * Fixed holder for a paging request: page index, page size, a text value and a PaymentRecord
 * context, all set once in the constructor and read back through getters.
 */
package belmevo.app.payment;

import belmevo.app.pay.PaymentRecord;

public class RequestInfo {
    private int pageIndex;
    private int pageSize;
    private String text;
    private PaymentRecord context;

    public RequestInfo(int pageIndex,int pageSize,String text,PaymentRecord context){
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.text = text;
        this. context = context;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getText() {
        return text;
    }

    public PaymentRecord getContext() {
        return context;
    }
}
