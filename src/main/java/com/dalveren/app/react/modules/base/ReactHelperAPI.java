/*
 * Declares the injection points through which an implementation receives each UI helper, with one
 * inject overload per helper type. Java picks the overload from the argument's static type, so
 * every helper class needs its own signature here. The interface also extends
 * BottomSheetClient.BottomSheetListener, and the BottomSheetClient overload is marked as an
 * override of that listener's method.
 */
package com.dalveren.app.react.modules.base;

import com.dalveren.app.helper.BottomSheetClient;
import com.dalveren.app.react.modules.ui.actionsheet.ActionSheetHelper;
import com.dalveren.app.react.modules.ui.contactmanager.ContactManagerHelper;
import com.dalveren.app.react.modules.ui.datepicker.DatePickerHelper;
import com.dalveren.app.react.modules.ui.email.EmailHelper;
import com.dalveren.app.react.modules.ui.location.LocationModuleHelper;
import com.dalveren.app.react.modules.ui.navigator.NavigateHelper;
import com.dalveren.app.react.modules.ui.progress.ProgressHelper;
import com.dalveren.app.react.modules.ui.share.ShareModuleHelper;
import com.dalveren.app.react.modules.ui.tab.TabModuleHelper;
import com.dalveren.app.react.modules.ui.video.VideoPlayerModuleHelper;
import com.dalveren.app.react.modules.unused.imagemanager.ImageManagerHelper;
import com.dalveren.react.sdk.bridge.modules.ui.contactpicker.ContactPickerHelper;

public interface ReactHelperAPI extends BottomSheetClient.BottomSheetListener {
    void inject(ActionSheetHelper actionSheetHelper);

    @Override
    void inject(BottomSheetClient bottomSheetClient);

    void inject(ContactManagerHelper contactManagerHelper);

    void inject(DatePickerHelper datePickerHelper);

    void inject(EmailHelper emailHelper);

    void inject(LocationModuleHelper locationModuleHelper);

    void inject(NavigateHelper navigateHelper);

    void inject(ProgressHelper progressHelper);

    void inject(ShareModuleHelper shareModuleHelper);

    void inject(TabModuleHelper tabModuleHelper);

    void inject(VideoPlayerModuleHelper videoPlayerModuleHelper);

    void inject(ImageManagerHelper imageManagerHelper);

    void inject(ContactPickerHelper contactPickerHelper);
}
