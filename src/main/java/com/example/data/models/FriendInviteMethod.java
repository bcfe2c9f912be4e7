/*
 * Channels for sending a friend invite: SMS, email or Facebook.
 */
package com.example.data.models;

public enum FriendInviteMethod {
    SMS,
    EMAIL,
    FACEBOOK
}
