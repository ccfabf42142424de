package com.dalveren.app.appuser;

import com.dalveren.app.network.processors.BatchItemScoreProcessor;
import com.dalveren.app.network.processors.CallBackendProcessor;
import com.dalveren.app.network.processors.CheckoutOrderProcessor;
import com.dalveren.app.network.processors.GetSubCategoryProcessor;
import com.dalveren.app.network.processors.GetWalletProcessor;
import com.dalveren.app.network.processors.UnbindAccountProcessor;
import com.dalveren.app.network.processors.action.ActionGetIdListProcessor;
import com.dalveren.app.network.processors.login.LoginCallback;
import com.dalveren.app.network.processors.login.LoginSuccessListener;
import com.dalveren.app.network.processors.login.RegisterProcessor;
import com.dalveren.app.network.processors.notification.NewItemProcessor;

/**
 * The response handlers of the network processors, each built fresh from the user graph when a
 * processor asks for it.
 */
public interface ProcessorAPI {
    LoginCallback newLoginProcessor();

    LoginSuccessListener newLoginSubProcessor();

    RegisterProcessor.RegisterHandler newRegisterProcessor();

    UnbindAccountProcessor.UnbindAccountHandler newUnbindAccountProcessor();

    GetWalletProcessor.GetWalletHandler newGetWalletProcessor();

    GetSubCategoryProcessor.GetSubCategoryHandler newGetSubCategoryProcessor();

    CheckoutOrderProcessor.CheckoutOrderHandler newCheckoutOrderProcessor();

    CallBackendProcessor.CallBackendHandler newCallBackendProcessor();

    BatchItemScoreProcessor.BatchItemScoreHandler newGetBatchItemScoreProcessor();

    ActionGetIdListProcessor.ActionGetIdListHandler newActionGetIDListProcessor();

    NewItemProcessor.NewItemHandler newItemProcessor();
}
