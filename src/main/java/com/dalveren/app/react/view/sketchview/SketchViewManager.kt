package com.dalveren.app.react.view.sketchview

private const val TAG = "SketchViewManager"
