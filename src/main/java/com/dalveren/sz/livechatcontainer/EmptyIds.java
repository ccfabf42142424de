/*
 * Empty final class with no resource ids or other members.
 */
package com.dalveren.sz.livechatcontainer;

public final class EmptyIds {
}
