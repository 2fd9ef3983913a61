// Host IDE stand-in: common device types.
package com.ti.common.core;

public interface ICommonTypes {
    enum DeviceFamily { MSP430, C2000 }
}
