/*
 * Serializable request holding a clothes code, an order id and seven numeric face adjustment
 * values.
 */
package com.ixbeto.ynfl.entity;

import java.io.Serializable;

public class MakePhoto implements Serializable {
    public String ClothesCode;
    public String OrderId;
    /**
     * Created eagerly, so FairModel is non-null on a new instance and its values start at 0.0.
     */
    public FairModelBean FairModel = new FairModelBean();

    public static class FairModelBean implements Serializable {
        public double Leyelarge;
        public double Reyelarge;
        public double Mouthlarge;
        public double Skinwhite;
        public double Skinsoft;
        public double Coseye;
        public double Facelift;
    }
}
