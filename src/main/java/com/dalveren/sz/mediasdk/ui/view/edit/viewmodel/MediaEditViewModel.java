/*
 * Holds the state of one media edit screen: UI size, position, an identifier, and the region and
 * edit params read from a Bundle. It also holds the bottom bar entity, which carries duration,
 * trimmer, music and magic effect. The trimmer and magic effect setters write into that entity and
 * then publish the new value through LiveData so observers react. getStartPosition and setTrimmer
 * use bottomBarEntity without a null check, so loadFromBundle must first supply one.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.data.SSZTrimmerEntity;
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.ui.view.EditMediaParams;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.util.IntentUtils;

public class MediaEditViewModel extends ViewModel {
    public int uiWidth;
    public int uiHeight;
    public int position;
    public String identifyId;
    public AdaptRegion adaptRegion;
    public EditMediaParams editMediaParams;
    public MediaEditBottomBarEntity bottomBarEntity;
    /** Tag of the shared player the media plays on (KEY_PLAYER_TAG); null gives it a player of its own. */
    public String playerTag;
    public MutableLiveData<SSZMediaMagicEffectEntity> magicEffectLiveData = new MutableLiveData<>();
    public MutableLiveData<SSZTrimmerEntity> trimmerLiveData = new MutableLiveData<>();

    public void loadFromBundle(Bundle data) {
        // Clearing first means a null bundle leaves the model empty instead of keeping older
        // values. identifyId and the LiveData values are not cleared by reset.
        reset();

        if (data == null) {
            return;
        }

        bottomBarEntity = (MediaEditBottomBarEntity) data.getSerializable("EditBottomBarEntity");
        uiWidth = data.getInt("key_uiWidth");
        uiHeight = data.getInt("key_uiHeight");
        // Missing keys give the empty string here and 0 for the int reads.
        identifyId = data.getString("key_identifyId", "");
        adaptRegion = (AdaptRegion) data.getSerializable("key_adapt_region");
        editMediaParams = (EditMediaParams) data.getSerializable("key_edit_media_params");
        position = data.getInt("KEY_POSITION", 0);
        playerTag = data.getString("KEY_PLAYER_TAG");
    }

    public final void reset() {
        bottomBarEntity = null;
        uiHeight = 0;
        uiWidth = 0;
        position = 0;
        editMediaParams = null;
        adaptRegion = null;
        playerTag = null;
    }

    /**
     * Returns the clip end in the entity's time unit: 0 with no entity, the chosen right edge when
     * trimmed, and the full duration otherwise. For example, duration 10000 with a trim whose
     * right time is 6000 gives 6000, while a trimmer without TrimVideoParams gives 10000.
     */
    public long getEndPosition() {
        if(bottomBarEntity == null){
            return 0;
        }
        if (null == bottomBarEntity.getTrimmerEntity()) {
            return bottomBarEntity.getDuration();
        }
        TrimVideoParams trimVideoParams = bottomBarEntity.getTrimmerEntity().getTrimVideoParams();
        if(trimVideoParams != null){
            return trimVideoParams.getChooseRightTime();
        }
        return bottomBarEntity.getDuration();
    }

    public long getStartPosition() {
        SSZTrimmerEntity trimmerEntity = bottomBarEntity.getTrimmerEntity();
        return null != trimmerEntity ? trimmerEntity.getVideoStartTime() : 0L;
    }

    public void setMagicEffect(SSZMediaMagicEffectEntity effectEntity) {
        if (null != bottomBarEntity) {
            bottomBarEntity.setMagicEffectEntity(effectEntity);
        }
        // Observers are notified even when the effect could not be stored because bottomBarEntity
        // is null. setValue must be called on the main thread.
        magicEffectLiveData.setValue(effectEntity);
    }

    public void setTrimmer(SSZTrimmerEntity trimmerEntity) {
        bottomBarEntity.setTrimmerEntity(trimmerEntity);
        // 如果存在附加音频\裁剪
        MusicInfo musicInfo = bottomBarEntity.getMusicInfo();
        // The audio trim params are copied onto the music only when both exist. If the trimmer has
        // none, the music keeps its old params.
        if (musicInfo != null && trimmerEntity.getTrimAudioParams() != null) {
            musicInfo.trimAudioParams = trimmerEntity.getTrimAudioParams();
        }
        trimmerLiveData.setValue(trimmerEntity);
    }

    public MediaEditBottomBarEntity getBottomBarEntity() {
        return bottomBarEntity;
    }

    public String getIdentifyId() {
        return identifyId;
    }

    public void setIdentifyId(String id) {
        identifyId = id;
    }

    public String getFormattedPosition() {
        return IntentUtils.formatPosition(position);
    }

    public int getUiHeight() {
        return uiHeight;
    }

    public int getUiWidth() {
        return uiWidth;
    }

    public AdaptRegion getAdaptRegion() {
        return adaptRegion;
    }

    /** The player tag the media's player is made with. */
    public String getPlayerConfig() {
        return playerTag;
    }

    public EditMediaParams getEditMediaParams() {
        return editMediaParams;
    }
}
