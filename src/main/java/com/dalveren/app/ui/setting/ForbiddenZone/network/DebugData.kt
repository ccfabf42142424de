package com.dalveren.app.ui.setting.ForbiddenZone.network

/**
 * The network debug data as CronetDebugActivity parses it from DebugPrefs.data: the text must be
 * one JSON object. Its keys are not read here.
 */
class DebugData
