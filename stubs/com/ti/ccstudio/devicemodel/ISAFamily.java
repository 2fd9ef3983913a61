// Host IDE stand-in: instruction set families.
package com.ti.ccstudio.devicemodel;

import com.ti.common.core.ICommonTypes.DeviceFamily;

public enum ISAFamily {
    MSP430(DeviceFamily.MSP430), MSP430X(DeviceFamily.MSP430), C28(DeviceFamily.C2000);

    private final DeviceFamily deviceFamily;

    ISAFamily(DeviceFamily deviceFamily) {
        this.deviceFamily = deviceFamily;
    }

    public DeviceFamily toCommonType() { return deviceFamily; }
}
