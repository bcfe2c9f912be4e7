/*
 * Two places a hit can be counted for: the green or the fairway.
 */
package com.example.data.models;

public enum HitLocation {
    Green,Fairway;
}
