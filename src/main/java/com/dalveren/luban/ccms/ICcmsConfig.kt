/*
 * Marks a class as a config section that Gson fills from the CCMS JSON.
 */
package com.dalveren.luban.ccms

interface ICcmsConfig
