// Stand-in for the AWS Kinesis recorder (not served): the debug logger only holds the type; nothing is recorded or sent.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

public class KinesisRecorder {
}
