package com.example.telvono.api.requests;

import com.example.telvono.api.TelvoNoAPI;

/**
 * A single API operation that runs against the given TelvoNoAPI.
 */
public interface TelvoNoRequestInterface {
    void perform(TelvoNoAPI api);
}
