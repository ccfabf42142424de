package com.dalveren.app.helper;

public class BottomSheetClient {
}
