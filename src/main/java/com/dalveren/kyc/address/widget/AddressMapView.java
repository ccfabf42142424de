/*
 * Wraps a container for a lite map fragment together with a tip and a pin image. setType switches
 * between a titled tip with the pin shown (type 1) and a plain tip with no title and no pin (any
 * other value).
 */
package com.dalveren.kyc.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.databinding.ViewAddressLiteMapBinding;

public class AddressMapView extends LinearLayout {

    public ViewAddressLiteMapBinding binding;

    public AddressMapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context){
        this.binding = ViewAddressLiteMapBinding.inflate(
            LayoutInflater.from(context),
            this
        );
    }

    /**
     * The frame the caller fills with the map fragment.
     */
    public FrameLayout getLiteContainer(){
        return binding.addressLiteMapFragment;
    }

    public void setType(int type) {
        if (type == 1) {
            binding.mapTip
                .setTipContentText(getResources().getString(KycStringIds.mapTipContent));
            binding.mapTip.setTipTitleText(getResources().getString(KycStringIds.mapTipTitle));
            binding.mapTip.setTipType(1);
            binding.pinImageView.setVisibility(VISIBLE);
        } else {
            binding.mapTip
                .setTipContentText(getResources().getString(KycStringIds.mapPlainTipContent));
            // A null title clears any title left by a previous type 1 call.
            binding.mapTip.setTipTitleText(null);
            binding.mapTip.setTipType(2);
            binding.pinImageView.setVisibility(GONE);
        }
    }
}
