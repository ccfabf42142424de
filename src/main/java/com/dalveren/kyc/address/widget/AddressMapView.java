package com.dalveren.kyc.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.databinding.ViewAddressLiteMapBinding;

/**
 * Map area with a tip above it. getLiteContainer returns the frame that holds the map itself.
 */
public class AddressMapView extends LinearLayout {

    public ViewAddressLiteMapBinding binding;

    public AddressMapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context){
        this.binding = ViewAddressLiteMapBinding.inflateInto(
            LayoutInflater.from(context),
            this
        );
    }

    public FrameLayout getLiteContainer(){
        return binding.mapLayout;
    }

    /**
     * Type 1 shows a title, its content text and the marker. Any other value shows the plain
     * content with no title, tip type 2 and no marker.
     */
    public void setType(int type) {
        if (type == 1) {
            binding.tipView
                .setTipContentText(getResources().getString(KycStringIds.mapTipContent));
            binding.tipView.setTipTitleText(getResources().getString(KycStringIds.mapTipTitle));
            binding.tipView.setTipType(1);
            binding.markerImage.setVisibility(VISIBLE);
        } else {
            binding.tipView
                .setTipContentText(getResources().getString(KycStringIds.mapPlainTipContent));
            binding.tipView.setTipTitleText(null);
            binding.tipView.setTipType(2);
            binding.markerImage.setVisibility(GONE);
        }
    }
}
