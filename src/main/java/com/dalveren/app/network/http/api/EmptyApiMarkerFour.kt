package com.dalveren.app.network.http.api

interface EmptyApiMarkerFour
