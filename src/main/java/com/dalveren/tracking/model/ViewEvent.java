package com.dalveren.tracking.model;

public class ViewEvent extends TrackEvent {

}
