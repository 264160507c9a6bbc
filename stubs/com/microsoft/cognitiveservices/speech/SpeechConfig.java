// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech): synthesis settings
// kept as given; no service is contacted.
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig {

    private final String authorizationToken;
    private final String region;
    private String voiceName;
    private SpeechSynthesisOutputFormat outputFormat = SpeechSynthesisOutputFormat.Raw16Khz16BitMonoPcm;

    private SpeechConfig(String authorizationToken, String region) {
        this.authorizationToken = authorizationToken;
        this.region = region;
    }

    public static SpeechConfig fromAuthorizationToken(String authorizationToken, String region) {
        return new SpeechConfig(authorizationToken, region);
    }

    public void setSpeechSynthesisVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public void setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat format) {
        this.outputFormat = format;
    }
}
