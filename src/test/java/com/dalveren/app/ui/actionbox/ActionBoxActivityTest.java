package com.dalveren.app.ui.actionbox;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.DaggerUserComponent;
import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.database.orm.bean.DBActionContent;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.protocol.action.ActionContent;
import com.dalveren.app.ui.actionbox2.notifolder.buyer.PromotionsFolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A notification folder opened from its folder row lists the contents stored for it. */
@RunWith(RobolectricTestRunner.class)
public class ActionBoxActivityTest {

    /** An entry as the app stores it from the server's action content. */
    private static DBActionContent content(long id, String title) {
        DBActionContent content = new DBActionContent();
        DataMapper.fillDbActionContentFromProto(new ActionContent.Builder().action_id(id)
                .title(ByteString.encodeUtf8(title)).content(ByteString.encodeUtf8("about " + title))
                .createtime(1000 + (int) id).build(), content);
        return content;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void folderWithTwoContentsListsBoth() throws Exception {
        int folderType = PromotionsFolder.INSTANCE.getFolderType();
        ((DaggerUserComponent) ShopeeApplication.get().getComponent()).provideActionIdListStore()
                .saveActionIds(Arrays.asList(7L, 8L), folderType);
        new LanguageRepository().saveActionContents(Arrays.asList(content(7, "Flash sale"), content(8, "New voucher")));

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = PromotionsFolder.INSTANCE.createIntent(home, null, null, false);
        assertNotNull(intent);
        Activity folder = Robolectric.buildActivity(ActionBoxActivity.class, intent).setup().get();

        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 50 && !(texts.contains("Flash sale") && texts.contains("New voucher")); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            View root = folder.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            texts.clear();
            collectTexts(root, texts);
        }
        assertTrue("the list shows " + texts, texts.contains("Flash sale") && texts.contains("New voucher"));
    }
}
