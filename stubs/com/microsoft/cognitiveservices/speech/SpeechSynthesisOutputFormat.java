// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech): synthesis output formats.
package com.microsoft.cognitiveservices.speech;

public enum SpeechSynthesisOutputFormat {
    Raw16Khz16BitMonoPcm
}
