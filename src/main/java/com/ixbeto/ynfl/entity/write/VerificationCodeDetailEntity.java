package com.ixbeto.ynfl.entity.write;

import java.io.Serializable;

public class VerificationCodeDetailEntity implements Serializable {
}
