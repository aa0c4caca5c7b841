package com.bribeza.go.api;

/**
 * Calls of the bound SIP service (service.sip.PjSua2Service). makeCall answers 1 when the call is
 * placed, 0 when it fails and -1 when a permission is missing; record answers the recording's path.
 */
interface SipService {
    int makeCall(String callUri);

    void hangUp();

    boolean holdOn();

    void mute(boolean mute);

    void speaker(boolean on);

    void sendSignal(String signal);

    String record(String fromTel, String fromPhone, String toTel, String toPhone, boolean inCall,
            String callerName, String contactId, String countryCode);

    void stopRecord();

    void resetResource();
}
