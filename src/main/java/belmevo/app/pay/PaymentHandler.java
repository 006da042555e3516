/*
 * Base for per-channel payment handlers that PaymentManager keys by record type. The manager
 * checks isAvailable before starting, reads getPurchaseInfo for pending purchases and forwards
 * activity results.
 */
package belmevo.app.pay;

import android.content.Intent;

import belmevo.app.payment.PaymentList;

/**
 * 支付处理器基类,用不同的所代表不同的程序内支付平台
 */
public abstract class PaymentHandler {

    protected final PaymentManager manager;

    protected PaymentHandler(PaymentManager paymentManager)
    {
        manager = paymentManager;
    }

    protected abstract boolean startPayment(PaymentRecord paymentRecord);

    protected abstract void handlePurchaseInfo(PaymentList purchaseInfo);

    public abstract boolean isAvailable();

    public abstract void onActivityResult(int requestCode,int resultCode,Intent data);

    public abstract PaymentList getPurchaseInfo();
}
