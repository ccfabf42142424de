package com.dalveren.app.network;

import com.dalveren.app.network.compat.ParsedProcessor;
import com.dalveren.app.network.processors.AddFeedCommentProcessor;
import com.dalveren.app.network.processors.ArchiveReturnProcessor;
import com.dalveren.app.network.processors.BaseProcessor;
import com.dalveren.app.network.processors.BatchItemScoreProcessor;
import com.dalveren.app.network.processors.CallBackendProcessor;
import com.dalveren.app.network.processors.CancelCheckoutProcessor;
import com.dalveren.app.network.processors.CategoryListProcessor;
import com.dalveren.app.network.processors.CheckoutOrderProcessor;
import com.dalveren.app.network.processors.CustomerOrdersProcessor;
import com.dalveren.app.network.processors.ExtractedHashTagProcessor;
import com.dalveren.app.network.processors.FollowAllProcessor;
import com.dalveren.app.network.processors.GetSubCategoryProcessor;
import com.dalveren.app.network.processors.GetWalletProcessor;
import com.dalveren.app.network.processors.HotHashTagProcessor;
import com.dalveren.app.network.processors.MinAppVersionProcessor;
import com.dalveren.app.network.processors.SetUserInfoProcessor;
import com.dalveren.app.network.processors.ResetPasswordProcessor;
import com.dalveren.app.network.processors.BindAccountProcessor;
import com.dalveren.app.network.processors.ItemBatchProcessor;
import com.dalveren.app.network.processors.GetActivityListProcessor;
import com.dalveren.app.network.processors.RemoveActivityProcessor;
import com.dalveren.app.network.processors.DelItemCommentProcessor;
import com.dalveren.app.network.processors.MyCustomerProcessor;
import com.dalveren.app.network.processors.GetRecentItemsProcessor;
import com.dalveren.app.network.processors.CheckUserBlockedProcessor;
import com.dalveren.app.network.processors.GetAttributeModelProcessor;
import com.dalveren.app.network.processors.ConnectedProcessor;
import com.dalveren.app.network.processors.search.SearchUserProcessor;
import com.dalveren.app.network.processors.TcpDisconnectProcessor;
import com.dalveren.app.network.processors.UnbindAccountProcessor;
import com.dalveren.app.network.processors.UserBriefProcessor;
import com.dalveren.app.network.processors.action.ActionGetIdListProcessor;
import com.dalveren.app.network.processors.login.AccountFoundProcessor;
import com.dalveren.app.network.processors.login.GcmRegisterProcessor;
import com.dalveren.app.network.processors.login.LoginProcessor;
import com.dalveren.app.network.processors.login.LogoutProcessor;
import com.dalveren.app.network.processors.login.RegisterProcessor;
import com.dalveren.app.network.processors.login.SendVCodeProcessor;
import com.dalveren.app.network.processors.login.VerifyLoginProcessor;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses protocol messages, and knows the processor of each TCP command.
 */
public final class ProtoParser {

    public static final Wire WIRE = new Wire();
    public static final Wire WireParser = WIRE;
    public static final Wire wire = WIRE;

    private static Map<Integer, BaseProcessor> processors;

    private ProtoParser() {
    }

    public static <M extends Message> M parseFrom(byte[] bytes, int offset, int count, Class<M> messageClass) throws IOException {
        return WIRE.parseFrom(bytes, offset, count, messageClass);
    }

    private static synchronized Map<Integer, BaseProcessor> processors() {
        if (processors == null) {
            Map<Integer, BaseProcessor> map = new HashMap<>();
            BaseProcessor[] all = {
                    new AddFeedCommentProcessor(), new ArchiveReturnProcessor(), new BatchItemScoreProcessor(),
                    new CallBackendProcessor(), new CancelCheckoutProcessor(), new CategoryListProcessor(),
                    new CheckoutOrderProcessor(), new CustomerOrdersProcessor(), new ExtractedHashTagProcessor(),
                    new FollowAllProcessor(), new GetSubCategoryProcessor(), new GetWalletProcessor(),
                    new HotHashTagProcessor(), new MinAppVersionProcessor(), new SetUserInfoProcessor(), new TcpDisconnectProcessor(),
                    new UnbindAccountProcessor(), new UserBriefProcessor(), new ActionGetIdListProcessor(),
                    new AccountFoundProcessor(), new GcmRegisterProcessor(), new LoginProcessor(),
                    new LogoutProcessor(), new RegisterProcessor(), new SendVCodeProcessor(),
                    new VerifyLoginProcessor(), new ResetPasswordProcessor(), new SearchUserProcessor(),
                    new BindAccountProcessor(), new ItemBatchProcessor(), new GetActivityListProcessor(),
                    new RemoveActivityProcessor(), new DelItemCommentProcessor(), new MyCustomerProcessor(),
                    new GetRecentItemsProcessor(), new CheckUserBlockedProcessor(), new GetAttributeModelProcessor(),
                    new ConnectedProcessor()
            };
            for (BaseProcessor p : all) {
                map.put(p.getCommandId(), p);
            }
            processors = map;
        }
        return processors;
    }

    /**
     * The processor that handles replies of this command, or null.
     */
    public static BaseProcessor getPacketProcessor(int command) {
        return processors().get(command);
    }

    /**
     * The processor of this command when it can parse replies into (request id, message), or null.
     */
    public static ParsedProcessor getProcessor(int command) {
        BaseProcessor p = processors().get(command);
        return p instanceof ParsedProcessor ? (ParsedProcessor) p : null;
    }
}
