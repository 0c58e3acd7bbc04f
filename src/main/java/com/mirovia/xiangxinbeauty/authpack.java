package com.mirovia.xiangxinbeauty;

import java.security.MessageDigest;

/**
 * Holds a fixed 1282-byte table that A() rebuilds at run time, plus the 32-bit hash helper it
 * checks each step against.
 */
public class authpack {
  /**
   * Returns the first four bytes of the SHA-1 digest of the whole array as a big-endian int, so
   * equal inputs always give equal results and any change to any byte changes the result with near
   * certainty. Any exception, such as the algorithm being unavailable, yields 0.
   */
  public static int sha1_32(byte[] data) {
    try {
      // A new MessageDigest is created on every call, so this method keeps no shared state and can
      // be called from several threads at once.
      MessageDigest md = MessageDigest.getInstance("SHA1");
      // digest() hashes all of data, including any trailing bytes that are still zero, so the
      // array length is part of every result.
      byte[] h = md.digest(data);
      // The & 0xFF masks stop Java's sign extension of negative bytes. Without them a byte such as
      // (byte)0x80 would become 0xFFFFFF80 and spill into the higher bits. The four shifted values
      // occupy separate bits, so + acts as |. Example: digest bytes 0x12 0x34 0x56 0x78 give
      // 0x12345678 = 305419896.
      return ((h[0]&0xFF)<<24)+((h[1]&0xFF)<<16)+((h[2]&0xFF)<<8)+((h[3]&0xFF)<<0);
    } catch (Exception e) { return 0; }
  }

  /**
   * Builds the table one position at a time, from index 0 up to 1281. For each position it tries a
   * small range of candidate values and keeps the first one for which the hash of the whole array
   * equals the stored target. Each call does this search again and returns a new array, so a
   * caller may modify its copy without affecting later calls.
   */
  public static byte[] A() {
    // The length is fixed at 1282 because every stored target was computed over exactly this many
    // bytes. A different length would change every hash, and no loop would find its match.
    byte[] b = new byte[1282];
    // The steps must run in index order. Each target assumes that all lower positions already hold
    // their final values, so reordering, skipping or merging loops makes every later check fail.
    for(int i=-8;i<5;i++) {
      // The cast keeps the low 8 bits. Every range in this method stays within -128..127, so each
      // candidate stores exactly as written.
      b[0]=(byte)i;
      // Breaking at the first match fixes this byte before the next position is searched. Within a
      // single range, two values that gave the same 32-bit result would resolve to the lower one.
      if (sha1_32(b)==-1172127051) break;
    }
    for(int i=67;i<83;i++) {
      b[1]=(byte)i;
      if (sha1_32(b)==484099051) break;
    }
    for(int i=-33;i<-21;i++) {
      b[2]=(byte)i;
      if (sha1_32(b)==-1058051921) break;
    }
    for(int i=99;i<110;i++) {
      b[3]=(byte)i;
      if (sha1_32(b)==575332092) break;
    }
    for(int i=60;i<69;i++) {
      b[4]=(byte)i;
      if (sha1_32(b)==-1749066531) break;
    }
    for(int i=-61;i<-43;i++) {
      b[5]=(byte)i;
      if (sha1_32(b)==26190059) break;
    }
    for(int i=-87;i<-81;i++) {
      b[6]=(byte)i;
      if (sha1_32(b)==896054840) break;
    }
    for(int i=52;i<66;i++) {
      b[7]=(byte)i;
      if (sha1_32(b)==2119809459) break;
    }
    for(int i=59;i<70;i++) {
      b[8]=(byte)i;
      if (sha1_32(b)==950233274) break;
    }
    for(int i=61;i<72;i++) {
      b[9]=(byte)i;
      if (sha1_32(b)==1775194048) break;
    }
    for(int i=76;i<81;i++) {
      b[10]=(byte)i;
      if (sha1_32(b)==2011083378) break;
    }
    for(int i=-128;i<-118;i++) {
      b[11]=(byte)i;
      if (sha1_32(b)==1507765853) break;
    }
    // This target repeats the previous one. The range includes 0, and putting 0 here leaves the
    // array exactly as it was hashed in the previous step, so 0 satisfies the check unless a lower
    // value in the range happens to match first.
    for(int i=-8;i<4;i++) {
      b[12]=(byte)i;
      if (sha1_32(b)==1507765853) break;
    }
    for(int i=11;i<21;i++) {
      b[13]=(byte)i;
      if (sha1_32(b)==1532047593) break;
    }
    for(int i=10;i<14;i++) {
      b[14]=(byte)i;
      if (sha1_32(b)==-2050691874) break;
    }
    for(int i=-94;i<-77;i++) {
      b[15]=(byte)i;
      if (sha1_32(b)==-405569324) break;
    }
    for(int i=-11;i<15;i++) {
      b[16]=(byte)i;
      if (sha1_32(b)==1869224968) break;
    }
    for(int i=80;i<93;i++) {
      b[17]=(byte)i;
      if (sha1_32(b)==1299400570) break;
    }
    // The range holds a single value, so this position is always set to it whether or not the hash
    // matches.
    for(int i=69;i<70;i++) {
      b[18]=(byte)i;
      if (sha1_32(b)==169365711) break;
    }
    for(int i=-27;i<-4;i++) {
      b[19]=(byte)i;
      if (sha1_32(b)==1934020503) break;
    }
    for(int i=-79;i<-54;i++) {
      b[20]=(byte)i;
      if (sha1_32(b)==569594996) break;
    }
    for(int i=0;i<23;i++) {
      b[21]=(byte)i;
      if (sha1_32(b)==-281184378) break;
    }
    for(int i=-84;i<-64;i++) {
      b[22]=(byte)i;
      if (sha1_32(b)==-1738160151) break;
    }
    for(int i=-51;i<-39;i++) {
      b[23]=(byte)i;
      if (sha1_32(b)==-364053745) break;
    }
    for(int i=-57;i<-42;i++) {
      b[24]=(byte)i;
      if (sha1_32(b)==2003313334) break;
    }
    for(int i=-72;i<-50;i++) {
      b[25]=(byte)i;
      if (sha1_32(b)==-813034360) break;
    }
    for(int i=-78;i<-62;i++) {
      b[26]=(byte)i;
      if (sha1_32(b)==-864888754) break;
    }
    for(int i=-116;i<-91;i++) {
      b[27]=(byte)i;
      if (sha1_32(b)==604488926) break;
    }
    for(int i=66;i<84;i++) {
      b[28]=(byte)i;
      if (sha1_32(b)==1366312093) break;
    }
    for(int i=7;i<33;i++) {
      b[29]=(byte)i;
      if (sha1_32(b)==1634846071) break;
    }
    for(int i=26;i<48;i++) {
      b[30]=(byte)i;
      if (sha1_32(b)==-1672032870) break;
    }
    for(int i=-85;i<-62;i++) {
      b[31]=(byte)i;
      if (sha1_32(b)==592689351) break;
    }
    for(int i=84;i<106;i++) {
      b[32]=(byte)i;
      if (sha1_32(b)==987610842) break;
    }
    for(int i=-43;i<-19;i++) {
      b[33]=(byte)i;
      if (sha1_32(b)==-38688977) break;
    }
    for(int i=-105;i<-88;i++) {
      b[34]=(byte)i;
      if (sha1_32(b)==990979505) break;
    }
    for(int i=-36;i<-16;i++) {
      b[35]=(byte)i;
      if (sha1_32(b)==-1943011012) break;
    }
    for(int i=-96;i<-78;i++) {
      b[36]=(byte)i;
      if (sha1_32(b)==1285210354) break;
    }
    for(int i=27;i<36;i++) {
      b[37]=(byte)i;
      if (sha1_32(b)==-1084495700) break;
    }
    for(int i=8;i<25;i++) {
      b[38]=(byte)i;
      if (sha1_32(b)==-1057449100) break;
    }
    for(int i=-56;i<-50;i++) {
      b[39]=(byte)i;
      if (sha1_32(b)==1676832738) break;
    }
    for(int i=83;i<96;i++) {
      b[40]=(byte)i;
      if (sha1_32(b)==1608328) break;
    }
    for(int i=-99;i<-80;i++) {
      b[41]=(byte)i;
      if (sha1_32(b)==-1192239583) break;
    }
    for(int i=25;i<43;i++) {
      b[42]=(byte)i;
      if (sha1_32(b)==1472911118) break;
    }
    for(int i=-67;i<-62;i++) {
      b[43]=(byte)i;
      if (sha1_32(b)==1247528137) break;
    }
    for(int i=-58;i<-48;i++) {
      b[44]=(byte)i;
      if (sha1_32(b)==-168930061) break;
    }
    for(int i=-118;i<-112;i++) {
      b[45]=(byte)i;
      if (sha1_32(b)==885492158) break;
    }
    for(int i=84;i<90;i++) {
      b[46]=(byte)i;
      if (sha1_32(b)==1298657793) break;
    }
    for(int i=-128;i<-118;i++) {
      b[47]=(byte)i;
      if (sha1_32(b)==1654145088) break;
    }
    for(int i=-32;i<-22;i++) {
      b[48]=(byte)i;
      if (sha1_32(b)==463159836) break;
    }
    for(int i=-66;i<-52;i++) {
      b[49]=(byte)i;
      if (sha1_32(b)==-1056768708) break;
    }
    for(int i=24;i<45;i++) {
      b[50]=(byte)i;
      if (sha1_32(b)==418013700) break;
    }
    for(int i=-26;i<-11;i++) {
      b[51]=(byte)i;
      if (sha1_32(b)==-269468300) break;
    }
    for(int i=83;i<108;i++) {
      b[52]=(byte)i;
      if (sha1_32(b)==250150413) break;
    }
    for(int i=59;i<72;i++) {
      b[53]=(byte)i;
      if (sha1_32(b)==1113144632) break;
    }
    for(int i=41;i<48;i++) {
      b[54]=(byte)i;
      if (sha1_32(b)==-146329868) break;
    }
    for(int i=119;i<128;i++) {
      b[55]=(byte)i;
      if (sha1_32(b)==1420267294) break;
    }
    for(int i=82;i<111;i++) {
      b[56]=(byte)i;
      if (sha1_32(b)==829451591) break;
    }
    for(int i=81;i<99;i++) {
      b[57]=(byte)i;
      if (sha1_32(b)==419675580) break;
    }
    for(int i=-80;i<-69;i++) {
      b[58]=(byte)i;
      if (sha1_32(b)==1273935388) break;
    }
    for(int i=82;i<102;i++) {
      b[59]=(byte)i;
      if (sha1_32(b)==543892686) break;
    }
    for(int i=-58;i<-31;i++) {
      b[60]=(byte)i;
      if (sha1_32(b)==-1979472376) break;
    }
    for(int i=109;i<128;i++) {
      b[61]=(byte)i;
      if (sha1_32(b)==1891432331) break;
    }
    for(int i=-1;i<14;i++) {
      b[62]=(byte)i;
      if (sha1_32(b)==-860933998) break;
    }
    for(int i=25;i<48;i++) {
      b[63]=(byte)i;
      if (sha1_32(b)==1104041663) break;
    }
    for(int i=75;i<94;i++) {
      b[64]=(byte)i;
      if (sha1_32(b)==-261157799) break;
    }
    for(int i=8;i<16;i++) {
      b[65]=(byte)i;
      if (sha1_32(b)==-24877921) break;
    }
    for(int i=58;i<73;i++) {
      b[66]=(byte)i;
      if (sha1_32(b)==2005380557) break;
    }
    for(int i=-14;i<3;i++) {
      b[67]=(byte)i;
      if (sha1_32(b)==86725398) break;
    }
    for(int i=50;i<62;i++) {
      b[68]=(byte)i;
      if (sha1_32(b)==-1034131857) break;
    }
    for(int i=-10;i<5;i++) {
      b[69]=(byte)i;
      if (sha1_32(b)==-576381817) break;
    }
    for(int i=15;i<27;i++) {
      b[70]=(byte)i;
      if (sha1_32(b)==-1411711978) break;
    }
    for(int i=84;i<110;i++) {
      b[71]=(byte)i;
      if (sha1_32(b)==345532578) break;
    }
    for(int i=-83;i<-57;i++) {
      b[72]=(byte)i;
      if (sha1_32(b)==1294397861) break;
    }
    for(int i=-53;i<-45;i++) {
      b[73]=(byte)i;
      if (sha1_32(b)==959600453) break;
    }
    for(int i=38;i<65;i++) {
      b[74]=(byte)i;
      if (sha1_32(b)==605940005) break;
    }
    for(int i=55;i<59;i++) {
      b[75]=(byte)i;
      if (sha1_32(b)==566203091) break;
    }
    for(int i=-20;i<-12;i++) {
      b[76]=(byte)i;
      if (sha1_32(b)==-957257860) break;
    }
    for(int i=-74;i<-61;i++) {
      b[77]=(byte)i;
      if (sha1_32(b)==717877350) break;
    }
    for(int i=-63;i<-53;i++) {
      b[78]=(byte)i;
      if (sha1_32(b)==620184310) break;
    }
    for(int i=-89;i<-67;i++) {
      b[79]=(byte)i;
      if (sha1_32(b)==-403278331) break;
    }
    for(int i=86;i<102;i++) {
      b[80]=(byte)i;
      if (sha1_32(b)==157044258) break;
    }
    for(int i=54;i<78;i++) {
      b[81]=(byte)i;
      if (sha1_32(b)==760619120) break;
    }
    for(int i=-8;i<10;i++) {
      b[82]=(byte)i;
      if (sha1_32(b)==702604026) break;
    }
    for(int i=59;i<71;i++) {
      b[83]=(byte)i;
      if (sha1_32(b)==-1988686394) break;
    }
    for(int i=102;i<116;i++) {
      b[84]=(byte)i;
      if (sha1_32(b)==-1022730166) break;
    }
    for(int i=86;i<97;i++) {
      b[85]=(byte)i;
      if (sha1_32(b)==1254003254) break;
    }
    for(int i=72;i<82;i++) {
      b[86]=(byte)i;
      if (sha1_32(b)==1608846316) break;
    }
    for(int i=-101;i<-84;i++) {
      b[87]=(byte)i;
      if (sha1_32(b)==1726195527) break;
    }
    for(int i=12;i<37;i++) {
      b[88]=(byte)i;
      if (sha1_32(b)==1140810189) break;
    }
    for(int i=-78;i<-62;i++) {
      b[89]=(byte)i;
      if (sha1_32(b)==2036067402) break;
    }
    for(int i=-8;i<11;i++) {
      b[90]=(byte)i;
      if (sha1_32(b)==-496496396) break;
    }
    for(int i=-128;i<-107;i++) {
      b[91]=(byte)i;
      if (sha1_32(b)==-562927539) break;
    }
    for(int i=21;i<36;i++) {
      b[92]=(byte)i;
      if (sha1_32(b)==-131341851) break;
    }
    for(int i=-128;i<-111;i++) {
      b[93]=(byte)i;
      if (sha1_32(b)==-1856378779) break;
    }
    for(int i=-67;i<-46;i++) {
      b[94]=(byte)i;
      if (sha1_32(b)==490501420) break;
    }
    for(int i=86;i<90;i++) {
      b[95]=(byte)i;
      if (sha1_32(b)==767379784) break;
    }
    for(int i=69;i<83;i++) {
      b[96]=(byte)i;
      if (sha1_32(b)==1851546311) break;
    }
    for(int i=44;i<59;i++) {
      b[97]=(byte)i;
      if (sha1_32(b)==-351453744) break;
    }
    for(int i=-29;i<-6;i++) {
      b[98]=(byte)i;
      if (sha1_32(b)==1090407031) break;
    }
    for(int i=42;i<58;i++) {
      b[99]=(byte)i;
      if (sha1_32(b)==1630087298) break;
    }
    for(int i=15;i<39;i++) {
      b[100]=(byte)i;
      if (sha1_32(b)==-144167408) break;
    }
    for(int i=29;i<39;i++) {
      b[101]=(byte)i;
      if (sha1_32(b)==-1705792608) break;
    }
    for(int i=41;i<49;i++) {
      b[102]=(byte)i;
      if (sha1_32(b)==-993389454) break;
    }
    for(int i=40;i<56;i++) {
      b[103]=(byte)i;
      if (sha1_32(b)==-712699636) break;
    }
    for(int i=-83;i<-70;i++) {
      b[104]=(byte)i;
      if (sha1_32(b)==-888633800) break;
    }
    for(int i=-33;i<-19;i++) {
      b[105]=(byte)i;
      if (sha1_32(b)==1783312738) break;
    }
    for(int i=-115;i<-101;i++) {
      b[106]=(byte)i;
      if (sha1_32(b)==853150172) break;
    }
    for(int i=-15;i<-4;i++) {
      b[107]=(byte)i;
      if (sha1_32(b)==1449881483) break;
    }
    for(int i=121;i<128;i++) {
      b[108]=(byte)i;
      if (sha1_32(b)==-618574956) break;
    }
    for(int i=-28;i<-14;i++) {
      b[109]=(byte)i;
      if (sha1_32(b)==742979427) break;
    }
    for(int i=62;i<74;i++) {
      b[110]=(byte)i;
      if (sha1_32(b)==1802095157) break;
    }
    for(int i=-102;i<-81;i++) {
      b[111]=(byte)i;
      if (sha1_32(b)==1190949619) break;
    }
    for(int i=102;i<117;i++) {
      b[112]=(byte)i;
      if (sha1_32(b)==-1775532215) break;
    }
    for(int i=-122;i<-96;i++) {
      b[113]=(byte)i;
      if (sha1_32(b)==-144306907) break;
    }
    for(int i=-128;i<-116;i++) {
      b[114]=(byte)i;
      if (sha1_32(b)==1270786221) break;
    }
    for(int i=29;i<48;i++) {
      b[115]=(byte)i;
      if (sha1_32(b)==-1376127027) break;
    }
    for(int i=-60;i<-55;i++) {
      b[116]=(byte)i;
      if (sha1_32(b)==-628978171) break;
    }
    for(int i=-49;i<-25;i++) {
      b[117]=(byte)i;
      if (sha1_32(b)==324315906) break;
    }
    for(int i=-87;i<-71;i++) {
      b[118]=(byte)i;
      if (sha1_32(b)==413011355) break;
    }
    for(int i=86;i<111;i++) {
      b[119]=(byte)i;
      if (sha1_32(b)==-2035793909) break;
    }
    for(int i=-59;i<-51;i++) {
      b[120]=(byte)i;
      if (sha1_32(b)==-643251761) break;
    }
    for(int i=-102;i<-85;i++) {
      b[121]=(byte)i;
      if (sha1_32(b)==-402857204) break;
    }
    for(int i=39;i<61;i++) {
      b[122]=(byte)i;
      if (sha1_32(b)==-433373346) break;
    }
    for(int i=-47;i<-37;i++) {
      b[123]=(byte)i;
      if (sha1_32(b)==-1690919573) break;
    }
    for(int i=-65;i<-54;i++) {
      b[124]=(byte)i;
      if (sha1_32(b)==2067070626) break;
    }
    for(int i=38;i<60;i++) {
      b[125]=(byte)i;
      if (sha1_32(b)==-371229758) break;
    }
    for(int i=-8;i<15;i++) {
      b[126]=(byte)i;
      if (sha1_32(b)==-1908803938) break;
    }
    for(int i=-128;i<-121;i++) {
      b[127]=(byte)i;
      if (sha1_32(b)==1563240853) break;
    }
    for(int i=-2;i<16;i++) {
      b[128]=(byte)i;
      if (sha1_32(b)==1460710634) break;
    }
    for(int i=-123;i<-110;i++) {
      b[129]=(byte)i;
      if (sha1_32(b)==1897023560) break;
    }
    for(int i=-20;i<-16;i++) {
      b[130]=(byte)i;
      if (sha1_32(b)==192315680) break;
    }
    for(int i=-69;i<-62;i++) {
      b[131]=(byte)i;
      if (sha1_32(b)==-2103421202) break;
    }
    for(int i=121;i<127;i++) {
      b[132]=(byte)i;
      if (sha1_32(b)==92133555) break;
    }
    for(int i=105;i<128;i++) {
      b[133]=(byte)i;
      if (sha1_32(b)==-416247401) break;
    }
    for(int i=90;i<99;i++) {
      b[134]=(byte)i;
      if (sha1_32(b)==571827514) break;
    }
    for(int i=90;i<105;i++) {
      b[135]=(byte)i;
      if (sha1_32(b)==1181524123) break;
    }
    for(int i=-119;i<-108;i++) {
      b[136]=(byte)i;
      if (sha1_32(b)==1614587355) break;
    }
    for(int i=-122;i<-100;i++) {
      b[137]=(byte)i;
      if (sha1_32(b)==-859896492) break;
    }
    for(int i=-46;i<-29;i++) {
      b[138]=(byte)i;
      if (sha1_32(b)==-1652734035) break;
    }
    for(int i=-110;i<-94;i++) {
      b[139]=(byte)i;
      if (sha1_32(b)==-593084738) break;
    }
    for(int i=49;i<74;i++) {
      b[140]=(byte)i;
      if (sha1_32(b)==1849919323) break;
    }
    for(int i=-14;i<2;i++) {
      b[141]=(byte)i;
      if (sha1_32(b)==88039925) break;
    }
    for(int i=-38;i<-15;i++) {
      b[142]=(byte)i;
      if (sha1_32(b)==1988472479) break;
    }
    for(int i=-128;i<-121;i++) {
      b[143]=(byte)i;
      if (sha1_32(b)==651155516) break;
    }
    for(int i=-18;i<1;i++) {
      b[144]=(byte)i;
      if (sha1_32(b)==-843594150) break;
    }
    for(int i=26;i<51;i++) {
      b[145]=(byte)i;
      if (sha1_32(b)==-1104441525) break;
    }
    for(int i=55;i<63;i++) {
      b[146]=(byte)i;
      if (sha1_32(b)==476880496) break;
    }
    for(int i=-11;i<4;i++) {
      b[147]=(byte)i;
      if (sha1_32(b)==-1545844621) break;
    }
    for(int i=107;i<123;i++) {
      b[148]=(byte)i;
      if (sha1_32(b)==564139689) break;
    }
    for(int i=-128;i<-105;i++) {
      b[149]=(byte)i;
      if (sha1_32(b)==-1078073438) break;
    }
    for(int i=-94;i<-83;i++) {
      b[150]=(byte)i;
      if (sha1_32(b)==1674447443) break;
    }
    for(int i=39;i<69;i++) {
      b[151]=(byte)i;
      if (sha1_32(b)==-835293829) break;
    }
    for(int i=106;i<120;i++) {
      b[152]=(byte)i;
      if (sha1_32(b)==40688089) break;
    }
    for(int i=-119;i<-112;i++) {
      b[153]=(byte)i;
      if (sha1_32(b)==618459145) break;
    }
    for(int i=19;i<36;i++) {
      b[154]=(byte)i;
      if (sha1_32(b)==-631362304) break;
    }
    for(int i=86;i<104;i++) {
      b[155]=(byte)i;
      if (sha1_32(b)==-1890035911) break;
    }
    for(int i=-41;i<-21;i++) {
      b[156]=(byte)i;
      if (sha1_32(b)==1804264681) break;
    }
    for(int i=-47;i<-43;i++) {
      b[157]=(byte)i;
      if (sha1_32(b)==1812306767) break;
    }
    for(int i=64;i<75;i++) {
      b[158]=(byte)i;
      if (sha1_32(b)==-2094182427) break;
    }
    for(int i=-124;i<-116;i++) {
      b[159]=(byte)i;
      if (sha1_32(b)==1134434121) break;
    }
    for(int i=-49;i<-30;i++) {
      b[160]=(byte)i;
      if (sha1_32(b)==1369758385) break;
    }
    for(int i=83;i<99;i++) {
      b[161]=(byte)i;
      if (sha1_32(b)==-546924759) break;
    }
    for(int i=17;i<32;i++) {
      b[162]=(byte)i;
      if (sha1_32(b)==2046881471) break;
    }
    for(int i=56;i<79;i++) {
      b[163]=(byte)i;
      if (sha1_32(b)==-508800944) break;
    }
    for(int i=-100;i<-87;i++) {
      b[164]=(byte)i;
      if (sha1_32(b)==321427737) break;
    }
    for(int i=-92;i<-72;i++) {
      b[165]=(byte)i;
      if (sha1_32(b)==-700594665) break;
    }
    for(int i=-68;i<-50;i++) {
      b[166]=(byte)i;
      if (sha1_32(b)==-1186447570) break;
    }
    for(int i=47;i<56;i++) {
      b[167]=(byte)i;
      if (sha1_32(b)==-631626200) break;
    }
    for(int i=-108;i<-94;i++) {
      b[168]=(byte)i;
      if (sha1_32(b)==-561334187) break;
    }
    for(int i=40;i<59;i++) {
      b[169]=(byte)i;
      if (sha1_32(b)==409178928) break;
    }
    for(int i=75;i<88;i++) {
      b[170]=(byte)i;
      if (sha1_32(b)==2078131998) break;
    }
    for(int i=-40;i<-33;i++) {
      b[171]=(byte)i;
      if (sha1_32(b)==683723178) break;
    }
    for(int i=107;i<121;i++) {
      b[172]=(byte)i;
      if (sha1_32(b)==675696754) break;
    }
    for(int i=-63;i<-47;i++) {
      b[173]=(byte)i;
      if (sha1_32(b)==-1219552823) break;
    }
    for(int i=2;i<26;i++) {
      b[174]=(byte)i;
      if (sha1_32(b)==-700460350) break;
    }
    for(int i=73;i<83;i++) {
      b[175]=(byte)i;
      if (sha1_32(b)==14472892) break;
    }
    for(int i=24;i<34;i++) {
      b[176]=(byte)i;
      if (sha1_32(b)==1737880854) break;
    }
    for(int i=-1;i<21;i++) {
      b[177]=(byte)i;
      if (sha1_32(b)==1111934433) break;
    }
    for(int i=79;i<106;i++) {
      b[178]=(byte)i;
      if (sha1_32(b)==1524305368) break;
    }
    for(int i=51;i<62;i++) {
      b[179]=(byte)i;
      if (sha1_32(b)==-1919778282) break;
    }
    for(int i=-48;i<-23;i++) {
      b[180]=(byte)i;
      if (sha1_32(b)==-1355169987) break;
    }
    for(int i=35;i<63;i++) {
      b[181]=(byte)i;
      if (sha1_32(b)==-1929938894) break;
    }
    for(int i=79;i<92;i++) {
      b[182]=(byte)i;
      if (sha1_32(b)==1391235092) break;
    }
    for(int i=-126;i<-117;i++) {
      b[183]=(byte)i;
      if (sha1_32(b)==162443776) break;
    }
    for(int i=64;i<88;i++) {
      b[184]=(byte)i;
      if (sha1_32(b)==-1560764321) break;
    }
    for(int i=-68;i<-58;i++) {
      b[185]=(byte)i;
      if (sha1_32(b)==-2124935376) break;
    }
    for(int i=-91;i<-77;i++) {
      b[186]=(byte)i;
      if (sha1_32(b)==500894093) break;
    }
    for(int i=-105;i<-95;i++) {
      b[187]=(byte)i;
      if (sha1_32(b)==1490328267) break;
    }
    for(int i=-118;i<-98;i++) {
      b[188]=(byte)i;
      if (sha1_32(b)==1981650341) break;
    }
    for(int i=-110;i<-92;i++) {
      b[189]=(byte)i;
      if (sha1_32(b)==452096000) break;
    }
    for(int i=-47;i<-27;i++) {
      b[190]=(byte)i;
      if (sha1_32(b)==-1306513458) break;
    }
    for(int i=-110;i<-93;i++) {
      b[191]=(byte)i;
      if (sha1_32(b)==1730686208) break;
    }
    for(int i=64;i<92;i++) {
      b[192]=(byte)i;
      if (sha1_32(b)==-984180899) break;
    }
    for(int i=-73;i<-51;i++) {
      b[193]=(byte)i;
      if (sha1_32(b)==-1252176560) break;
    }
    for(int i=-128;i<-106;i++) {
      b[194]=(byte)i;
      if (sha1_32(b)==-460793873) break;
    }
    for(int i=93;i<101;i++) {
      b[195]=(byte)i;
      if (sha1_32(b)==325157298) break;
    }
    for(int i=-91;i<-68;i++) {
      b[196]=(byte)i;
      if (sha1_32(b)==-1663559237) break;
    }
    for(int i=-94;i<-85;i++) {
      b[197]=(byte)i;
      if (sha1_32(b)==-1962055492) break;
    }
    for(int i=45;i<47;i++) {
      b[198]=(byte)i;
      if (sha1_32(b)==207061389) break;
    }
    for(int i=63;i<79;i++) {
      b[199]=(byte)i;
      if (sha1_32(b)==1379011885) break;
    }
    // The range holds a single value, so this position is always set to it whether or not the hash
    // matches.
    for(int i=-66;i<-65;i++) {
      b[200]=(byte)i;
      if (sha1_32(b)==615906544) break;
    }
    for(int i=109;i<112;i++) {
      b[201]=(byte)i;
      if (sha1_32(b)==845771834) break;
    }
    for(int i=-95;i<-75;i++) {
      b[202]=(byte)i;
      if (sha1_32(b)==-1246233868) break;
    }
    for(int i=-91;i<-64;i++) {
      b[203]=(byte)i;
      if (sha1_32(b)==-141648144) break;
    }
    for(int i=113;i<128;i++) {
      b[204]=(byte)i;
      if (sha1_32(b)==-1749095129) break;
    }
    for(int i=-122;i<-111;i++) {
      b[205]=(byte)i;
      if (sha1_32(b)==-263877390) break;
    }
    for(int i=-88;i<-69;i++) {
      b[206]=(byte)i;
      if (sha1_32(b)==411099621) break;
    }
    for(int i=47;i<60;i++) {
      b[207]=(byte)i;
      if (sha1_32(b)==-677459782) break;
    }
    for(int i=-105;i<-91;i++) {
      b[208]=(byte)i;
      if (sha1_32(b)==-5969612) break;
    }
    for(int i=-61;i<-41;i++) {
      b[209]=(byte)i;
      if (sha1_32(b)==281963142) break;
    }
    for(int i=-15;i<-9;i++) {
      b[210]=(byte)i;
      if (sha1_32(b)==1873859759) break;
    }
    for(int i=-119;i<-105;i++) {
      b[211]=(byte)i;
      if (sha1_32(b)==-2070653950) break;
    }
    for(int i=-72;i<-53;i++) {
      b[212]=(byte)i;
      if (sha1_32(b)==-858414291) break;
    }
    for(int i=86;i<99;i++) {
      b[213]=(byte)i;
      if (sha1_32(b)==-925404060) break;
    }
    for(int i=-108;i<-88;i++) {
      b[214]=(byte)i;
      if (sha1_32(b)==-1225972145) break;
    }
    for(int i=17;i<44;i++) {
      b[215]=(byte)i;
      if (sha1_32(b)==-249088672) break;
    }
    for(int i=-128;i<-114;i++) {
      b[216]=(byte)i;
      if (sha1_32(b)==-1805094686) break;
    }
    for(int i=-120;i<-108;i++) {
      b[217]=(byte)i;
      if (sha1_32(b)==-99910376) break;
    }
    for(int i=-115;i<-110;i++) {
      b[218]=(byte)i;
      if (sha1_32(b)==882874195) break;
    }
    for(int i=78;i<98;i++) {
      b[219]=(byte)i;
      if (sha1_32(b)==-1068243153) break;
    }
    for(int i=24;i<36;i++) {
      b[220]=(byte)i;
      if (sha1_32(b)==1380546511) break;
    }
    for(int i=3;i<30;i++) {
      b[221]=(byte)i;
      if (sha1_32(b)==-166100062) break;
    }
    for(int i=-71;i<-58;i++) {
      b[222]=(byte)i;
      if (sha1_32(b)==481890471) break;
    }
    for(int i=113;i<118;i++) {
      b[223]=(byte)i;
      if (sha1_32(b)==-837859951) break;
    }
    for(int i=-75;i<-71;i++) {
      b[224]=(byte)i;
      if (sha1_32(b)==820994137) break;
    }
    for(int i=14;i<24;i++) {
      b[225]=(byte)i;
      if (sha1_32(b)==1537638193) break;
    }
    for(int i=-122;i<-109;i++) {
      b[226]=(byte)i;
      if (sha1_32(b)==107643791) break;
    }
    for(int i=9;i<28;i++) {
      b[227]=(byte)i;
      if (sha1_32(b)==-1567621585) break;
    }
    for(int i=15;i<26;i++) {
      b[228]=(byte)i;
      if (sha1_32(b)==389349451) break;
    }
    for(int i=12;i<28;i++) {
      b[229]=(byte)i;
      if (sha1_32(b)==2109321612) break;
    }
    for(int i=-78;i<-62;i++) {
      b[230]=(byte)i;
      if (sha1_32(b)==-1297498283) break;
    }
    for(int i=-85;i<-62;i++) {
      b[231]=(byte)i;
      if (sha1_32(b)==-1209064671) break;
    }
    for(int i=-38;i<-16;i++) {
      b[232]=(byte)i;
      if (sha1_32(b)==905572445) break;
    }
    for(int i=82;i<108;i++) {
      b[233]=(byte)i;
      if (sha1_32(b)==-340336971) break;
    }
    for(int i=-68;i<-52;i++) {
      b[234]=(byte)i;
      if (sha1_32(b)==-780550763) break;
    }
    for(int i=-15;i<-4;i++) {
      b[235]=(byte)i;
      if (sha1_32(b)==269405230) break;
    }
    for(int i=-63;i<-57;i++) {
      b[236]=(byte)i;
      if (sha1_32(b)==60489191) break;
    }
    for(int i=125;i<128;i++) {
      b[237]=(byte)i;
      if (sha1_32(b)==-193212912) break;
    }
    for(int i=-73;i<-62;i++) {
      b[238]=(byte)i;
      if (sha1_32(b)==-1418080617) break;
    }
    for(int i=103;i<105;i++) {
      b[239]=(byte)i;
      if (sha1_32(b)==-382784666) break;
    }
    for(int i=-120;i<-110;i++) {
      b[240]=(byte)i;
      if (sha1_32(b)==910561290) break;
    }
    for(int i=78;i<98;i++) {
      b[241]=(byte)i;
      if (sha1_32(b)==90773538) break;
    }
    for(int i=-128;i<-118;i++) {
      b[242]=(byte)i;
      if (sha1_32(b)==1942930075) break;
    }
    for(int i=22;i<43;i++) {
      b[243]=(byte)i;
      if (sha1_32(b)==2048024583) break;
    }
    for(int i=111;i<116;i++) {
      b[244]=(byte)i;
      if (sha1_32(b)==-1600218177) break;
    }
    for(int i=55;i<63;i++) {
      b[245]=(byte)i;
      if (sha1_32(b)==-951005121) break;
    }
    for(int i=-12;i<10;i++) {
      b[246]=(byte)i;
      if (sha1_32(b)==-1806915128) break;
    }
    for(int i=0;i<19;i++) {
      b[247]=(byte)i;
      if (sha1_32(b)==448793510) break;
    }
    for(int i=19;i<43;i++) {
      b[248]=(byte)i;
      if (sha1_32(b)==-876160187) break;
    }
    for(int i=-7;i<7;i++) {
      b[249]=(byte)i;
      if (sha1_32(b)==-876566948) break;
    }
    for(int i=12;i<31;i++) {
      b[250]=(byte)i;
      if (sha1_32(b)==1175910040) break;
    }
    for(int i=94;i<107;i++) {
      b[251]=(byte)i;
      if (sha1_32(b)==921545319) break;
    }
    for(int i=-105;i<-93;i++) {
      b[252]=(byte)i;
      if (sha1_32(b)==-145772722) break;
    }
    for(int i=-75;i<-59;i++) {
      b[253]=(byte)i;
      if (sha1_32(b)==-77958034) break;
    }
    for(int i=41;i<54;i++) {
      b[254]=(byte)i;
      if (sha1_32(b)==-300469822) break;
    }
    for(int i=-69;i<-54;i++) {
      b[255]=(byte)i;
      if (sha1_32(b)==2043679288) break;
    }
    for(int i=11;i<16;i++) {
      b[256]=(byte)i;
      if (sha1_32(b)==387026111) break;
    }
    for(int i=-127;i<-118;i++) {
      b[257]=(byte)i;
      if (sha1_32(b)==-1002633859) break;
    }
    for(int i=21;i<33;i++) {
      b[258]=(byte)i;
      if (sha1_32(b)==-1601923226) break;
    }
    for(int i=-52;i<-43;i++) {
      b[259]=(byte)i;
      if (sha1_32(b)==-856703866) break;
    }
    for(int i=47;i<59;i++) {
      b[260]=(byte)i;
      if (sha1_32(b)==690831085) break;
    }
    for(int i=74;i<90;i++) {
      b[261]=(byte)i;
      if (sha1_32(b)==2087628828) break;
    }
    for(int i=-33;i<-24;i++) {
      b[262]=(byte)i;
      if (sha1_32(b)==-1801851562) break;
    }
    for(int i=-45;i<-20;i++) {
      b[263]=(byte)i;
      if (sha1_32(b)==261249596) break;
    }
    for(int i=57;i<73;i++) {
      b[264]=(byte)i;
      if (sha1_32(b)==117067999) break;
    }
    for(int i=17;i<33;i++) {
      b[265]=(byte)i;
      if (sha1_32(b)==-1378142020) break;
    }
    for(int i=-25;i<-12;i++) {
      b[266]=(byte)i;
      if (sha1_32(b)==327823606) break;
    }
    for(int i=-17;i<9;i++) {
      b[267]=(byte)i;
      if (sha1_32(b)==-208005400) break;
    }
    for(int i=-73;i<-67;i++) {
      b[268]=(byte)i;
      if (sha1_32(b)==-1478347240) break;
    }
    for(int i=-89;i<-76;i++) {
      b[269]=(byte)i;
      if (sha1_32(b)==1597688750) break;
    }
    for(int i=-31;i<-12;i++) {
      b[270]=(byte)i;
      if (sha1_32(b)==1500736758) break;
    }
    for(int i=-97;i<-89;i++) {
      b[271]=(byte)i;
      if (sha1_32(b)==-1677058413) break;
    }
    for(int i=70;i<80;i++) {
      b[272]=(byte)i;
      if (sha1_32(b)==201259191) break;
    }
    for(int i=-78;i<-62;i++) {
      b[273]=(byte)i;
      if (sha1_32(b)==-1754339530) break;
    }
    for(int i=-71;i<-51;i++) {
      b[274]=(byte)i;
      if (sha1_32(b)==2066768751) break;
    }
    for(int i=-63;i<-42;i++) {
      b[275]=(byte)i;
      if (sha1_32(b)==-198785299) break;
    }
    for(int i=-30;i<-20;i++) {
      b[276]=(byte)i;
      if (sha1_32(b)==-1783563033) break;
    }
    for(int i=110;i<127;i++) {
      b[277]=(byte)i;
      if (sha1_32(b)==2068889548) break;
    }
    for(int i=-29;i<-9;i++) {
      b[278]=(byte)i;
      if (sha1_32(b)==-173116146) break;
    }
    for(int i=56;i<79;i++) {
      b[279]=(byte)i;
      if (sha1_32(b)==-1328487619) break;
    }
    for(int i=-39;i<-35;i++) {
      b[280]=(byte)i;
      if (sha1_32(b)==1318998284) break;
    }
    for(int i=111;i<128;i++) {
      b[281]=(byte)i;
      if (sha1_32(b)==972828675) break;
    }
    for(int i=120;i<127;i++) {
      b[282]=(byte)i;
      if (sha1_32(b)==1100681707) break;
    }
    for(int i=91;i<114;i++) {
      b[283]=(byte)i;
      if (sha1_32(b)==-609652508) break;
    }
    for(int i=-42;i<-37;i++) {
      b[284]=(byte)i;
      if (sha1_32(b)==975469944) break;
    }
    for(int i=-99;i<-95;i++) {
      b[285]=(byte)i;
      if (sha1_32(b)==-246269227) break;
    }
    for(int i=68;i<93;i++) {
      b[286]=(byte)i;
      if (sha1_32(b)==-1608449610) break;
    }
    for(int i=-75;i<-59;i++) {
      b[287]=(byte)i;
      if (sha1_32(b)==-1216143399) break;
    }
    for(int i=-70;i<-52;i++) {
      b[288]=(byte)i;
      if (sha1_32(b)==1248092431) break;
    }
    for(int i=-128;i<-123;i++) {
      b[289]=(byte)i;
      if (sha1_32(b)==-966712003) break;
    }
    for(int i=-118;i<-95;i++) {
      b[290]=(byte)i;
      if (sha1_32(b)==-690122073) break;
    }
    for(int i=75;i<79;i++) {
      b[291]=(byte)i;
      if (sha1_32(b)==770838445) break;
    }
    for(int i=-57;i<-31;i++) {
      b[292]=(byte)i;
      if (sha1_32(b)==2095908116) break;
    }
    for(int i=-61;i<-52;i++) {
      b[293]=(byte)i;
      if (sha1_32(b)==212246574) break;
    }
    for(int i=17;i<36;i++) {
      b[294]=(byte)i;
      if (sha1_32(b)==-1658183322) break;
    }
    for(int i=-69;i<-67;i++) {
      b[295]=(byte)i;
      if (sha1_32(b)==774804725) break;
    }
    for(int i=-110;i<-97;i++) {
      b[296]=(byte)i;
      if (sha1_32(b)==-896398936) break;
    }
    for(int i=75;i<98;i++) {
      b[297]=(byte)i;
      if (sha1_32(b)==624431789) break;
    }
    for(int i=65;i<71;i++) {
      b[298]=(byte)i;
      if (sha1_32(b)==-148520607) break;
    }
    for(int i=-43;i<-30;i++) {
      b[299]=(byte)i;
      if (sha1_32(b)==1653532415) break;
    }
    // The range holds a single value, so this position is always set to it whether or not the hash
    // matches.
    for(int i=11;i<12;i++) {
      b[300]=(byte)i;
      if (sha1_32(b)==1749419354) break;
    }
    for(int i=10;i<30;i++) {
      b[301]=(byte)i;
      if (sha1_32(b)==1355890935) break;
    }
    for(int i=-88;i<-67;i++) {
      b[302]=(byte)i;
      if (sha1_32(b)==-110177063) break;
    }
    for(int i=-128;i<-108;i++) {
      b[303]=(byte)i;
      if (sha1_32(b)==578651801) break;
    }
    for(int i=-75;i<-69;i++) {
      b[304]=(byte)i;
      if (sha1_32(b)==-1521177401) break;
    }
    for(int i=-36;i<-16;i++) {
      b[305]=(byte)i;
      if (sha1_32(b)==810257013) break;
    }
    for(int i=89;i<99;i++) {
      b[306]=(byte)i;
      if (sha1_32(b)==951310515) break;
    }
    for(int i=65;i<79;i++) {
      b[307]=(byte)i;
      if (sha1_32(b)==1526338490) break;
    }
    for(int i=-60;i<-44;i++) {
      b[308]=(byte)i;
      if (sha1_32(b)==1683306470) break;
    }
    for(int i=-9;i<8;i++) {
      b[309]=(byte)i;
      if (sha1_32(b)==856913198) break;
    }
    for(int i=-113;i<-92;i++) {
      b[310]=(byte)i;
      if (sha1_32(b)==-1853403767) break;
    }
    for(int i=-107;i<-92;i++) {
      b[311]=(byte)i;
      if (sha1_32(b)==-1096306517) break;
    }
    for(int i=99;i<111;i++) {
      b[312]=(byte)i;
      if (sha1_32(b)==-612889249) break;
    }
    for(int i=-111;i<-98;i++) {
      b[313]=(byte)i;
      if (sha1_32(b)==-16212139) break;
    }
    for(int i=-31;i<-9;i++) {
      b[314]=(byte)i;
      if (sha1_32(b)==30100121) break;
    }
    for(int i=-11;i<-5;i++) {
      b[315]=(byte)i;
      if (sha1_32(b)==403860808) break;
    }
    for(int i=-23;i<-11;i++) {
      b[316]=(byte)i;
      if (sha1_32(b)==1194076168) break;
    }
    for(int i=58;i<86;i++) {
      b[317]=(byte)i;
      if (sha1_32(b)==977541311) break;
    }
    for(int i=-23;i<-14;i++) {
      b[318]=(byte)i;
      if (sha1_32(b)==-1471862336) break;
    }
    for(int i=7;i<20;i++) {
      b[319]=(byte)i;
      if (sha1_32(b)==694029718) break;
    }
    for(int i=7;i<33;i++) {
      b[320]=(byte)i;
      if (sha1_32(b)==-1717131004) break;
    }
    for(int i=0;i<16;i++) {
      b[321]=(byte)i;
      if (sha1_32(b)==-1883007865) break;
    }
    for(int i=44;i<60;i++) {
      b[322]=(byte)i;
      if (sha1_32(b)==-952131499) break;
    }
    for(int i=-55;i<-34;i++) {
      b[323]=(byte)i;
      if (sha1_32(b)==-2047333814) break;
    }
    for(int i=-66;i<-50;i++) {
      b[324]=(byte)i;
      if (sha1_32(b)==1165688558) break;
    }
    for(int i=-54;i<-25;i++) {
      b[325]=(byte)i;
      if (sha1_32(b)==-1618712079) break;
    }
    for(int i=-16;i<-9;i++) {
      b[326]=(byte)i;
      if (sha1_32(b)==-1895308899) break;
    }
    for(int i=-37;i<-15;i++) {
      b[327]=(byte)i;
      if (sha1_32(b)==976207568) break;
    }
    for(int i=-127;i<-101;i++) {
      b[328]=(byte)i;
      if (sha1_32(b)==1014984051) break;
    }
    for(int i=-28;i<-14;i++) {
      b[329]=(byte)i;
      if (sha1_32(b)==-1337244305) break;
    }
    for(int i=19;i<44;i++) {
      b[330]=(byte)i;
      if (sha1_32(b)==-1846690875) break;
    }
    for(int i=-8;i<0;i++) {
      b[331]=(byte)i;
      if (sha1_32(b)==1901737261) break;
    }
    for(int i=-100;i<-93;i++) {
      b[332]=(byte)i;
      if (sha1_32(b)==-92160569) break;
    }
    for(int i=100;i<124;i++) {
      b[333]=(byte)i;
      if (sha1_32(b)==-12950481) break;
    }
    for(int i=-51;i<-34;i++) {
      b[334]=(byte)i;
      if (sha1_32(b)==-125879132) break;
    }
    for(int i=-85;i<-74;i++) {
      b[335]=(byte)i;
      if (sha1_32(b)==2090795891) break;
    }
    for(int i=15;i<33;i++) {
      b[336]=(byte)i;
      if (sha1_32(b)==-1486211442) break;
    }
    for(int i=-2;i<27;i++) {
      b[337]=(byte)i;
      if (sha1_32(b)==336903833) break;
    }
    for(int i=6;i<24;i++) {
      b[338]=(byte)i;
      if (sha1_32(b)==-516605253) break;
    }
    for(int i=-12;i<1;i++) {
      b[339]=(byte)i;
      if (sha1_32(b)==1718743663) break;
    }
    for(int i=99;i<109;i++) {
      b[340]=(byte)i;
      if (sha1_32(b)==1615138659) break;
    }
    for(int i=-101;i<-97;i++) {
      b[341]=(byte)i;
      if (sha1_32(b)==-1474470722) break;
    }
    for(int i=-97;i<-80;i++) {
      b[342]=(byte)i;
      if (sha1_32(b)==34035994) break;
    }
    for(int i=-122;i<-109;i++) {
      b[343]=(byte)i;
      if (sha1_32(b)==1456554268) break;
    }
    for(int i=107;i<128;i++) {
      b[344]=(byte)i;
      if (sha1_32(b)==75469685) break;
    }
    for(int i=13;i<32;i++) {
      b[345]=(byte)i;
      if (sha1_32(b)==-217339974) break;
    }
    for(int i=123;i<128;i++) {
      b[346]=(byte)i;
      if (sha1_32(b)==1813974256) break;
    }
    for(int i=-78;i<-70;i++) {
      b[347]=(byte)i;
      if (sha1_32(b)==1315091200) break;
    }
    for(int i=19;i<38;i++) {
      b[348]=(byte)i;
      if (sha1_32(b)==857707256) break;
    }
    for(int i=-10;i<1;i++) {
      b[349]=(byte)i;
      if (sha1_32(b)==-138609836) break;
    }
    for(int i=-33;i<-25;i++) {
      b[350]=(byte)i;
      if (sha1_32(b)==1367239536) break;
    }
    for(int i=96;i<119;i++) {
      b[351]=(byte)i;
      if (sha1_32(b)==-1034214458) break;
    }
    for(int i=40;i<67;i++) {
      b[352]=(byte)i;
      if (sha1_32(b)==72721338) break;
    }
    for(int i=86;i<104;i++) {
      b[353]=(byte)i;
      if (sha1_32(b)==-245303373) break;
    }
    for(int i=-41;i<-27;i++) {
      b[354]=(byte)i;
      if (sha1_32(b)==255035847) break;
    }
    for(int i=-118;i<-105;i++) {
      b[355]=(byte)i;
      if (sha1_32(b)==-1325375527) break;
    }
    for(int i=14;i<28;i++) {
      b[356]=(byte)i;
      if (sha1_32(b)==553562799) break;
    }
    for(int i=-1;i<11;i++) {
      b[357]=(byte)i;
      if (sha1_32(b)==-1218911686) break;
    }
    for(int i=101;i<117;i++) {
      b[358]=(byte)i;
      if (sha1_32(b)==-101767326) break;
    }
    for(int i=-104;i<-86;i++) {
      b[359]=(byte)i;
      if (sha1_32(b)==1048437424) break;
    }
    for(int i=-123;i<-120;i++) {
      b[360]=(byte)i;
      if (sha1_32(b)==-1371087107) break;
    }
    for(int i=34;i<57;i++) {
      b[361]=(byte)i;
      if (sha1_32(b)==635956541) break;
    }
    for(int i=65;i<81;i++) {
      b[362]=(byte)i;
      if (sha1_32(b)==-1196155321) break;
    }
    for(int i=-128;i<-109;i++) {
      b[363]=(byte)i;
      if (sha1_32(b)==7444562) break;
    }
    for(int i=107;i<110;i++) {
      b[364]=(byte)i;
      if (sha1_32(b)==635468978) break;
    }
    for(int i=-104;i<-90;i++) {
      b[365]=(byte)i;
      if (sha1_32(b)==811235486) break;
    }
    for(int i=-14;i<2;i++) {
      b[366]=(byte)i;
      if (sha1_32(b)==1292621564) break;
    }
    for(int i=-115;i<-107;i++) {
      b[367]=(byte)i;
      if (sha1_32(b)==-1272547484) break;
    }
    for(int i=50;i<63;i++) {
      b[368]=(byte)i;
      if (sha1_32(b)==-187123217) break;
    }
    for(int i=-48;i<-22;i++) {
      b[369]=(byte)i;
      if (sha1_32(b)==1100729589) break;
    }
    for(int i=-51;i<-34;i++) {
      b[370]=(byte)i;
      if (sha1_32(b)==-1728697458) break;
    }
    for(int i=-97;i<-81;i++) {
      b[371]=(byte)i;
      if (sha1_32(b)==-835006846) break;
    }
    for(int i=37;i<49;i++) {
      b[372]=(byte)i;
      if (sha1_32(b)==21572812) break;
    }
    for(int i=-110;i<-89;i++) {
      b[373]=(byte)i;
      if (sha1_32(b)==-1283433722) break;
    }
    for(int i=-4;i<1;i++) {
      b[374]=(byte)i;
      if (sha1_32(b)==1547398272) break;
    }
    for(int i=14;i<38;i++) {
      b[375]=(byte)i;
      if (sha1_32(b)==40064504) break;
    }
    for(int i=46;i<49;i++) {
      b[376]=(byte)i;
      if (sha1_32(b)==1734567062) break;
    }
    for(int i=-45;i<-19;i++) {
      b[377]=(byte)i;
      if (sha1_32(b)==-1430636039) break;
    }
    for(int i=1;i<8;i++) {
      b[378]=(byte)i;
      if (sha1_32(b)==-1895415472) break;
    }
    for(int i=-92;i<-67;i++) {
      b[379]=(byte)i;
      if (sha1_32(b)==-821586192) break;
    }
    for(int i=-111;i<-89;i++) {
      b[380]=(byte)i;
      if (sha1_32(b)==-1912672753) break;
    }
    for(int i=-44;i<-17;i++) {
      b[381]=(byte)i;
      if (sha1_32(b)==735481621) break;
    }
    for(int i=74;i<98;i++) {
      b[382]=(byte)i;
      if (sha1_32(b)==890230851) break;
    }
    for(int i=76;i<79;i++) {
      b[383]=(byte)i;
      if (sha1_32(b)==500413390) break;
    }
    for(int i=-87;i<-62;i++) {
      b[384]=(byte)i;
      if (sha1_32(b)==-1808606734) break;
    }
    for(int i=1;i<9;i++) {
      b[385]=(byte)i;
      if (sha1_32(b)==-285918757) break;
    }
    for(int i=112;i<127;i++) {
      b[386]=(byte)i;
      if (sha1_32(b)==795171158) break;
    }
    for(int i=38;i<41;i++) {
      b[387]=(byte)i;
      if (sha1_32(b)==-536981315) break;
    }
    for(int i=77;i<93;i++) {
      b[388]=(byte)i;
      if (sha1_32(b)==1666701208) break;
    }
    for(int i=80;i<94;i++) {
      b[389]=(byte)i;
      if (sha1_32(b)==-345484763) break;
    }
    for(int i=74;i<77;i++) {
      b[390]=(byte)i;
      if (sha1_32(b)==-215096570) break;
    }
    for(int i=51;i<66;i++) {
      b[391]=(byte)i;
      if (sha1_32(b)==1126108163) break;
    }
    for(int i=56;i<84;i++) {
      b[392]=(byte)i;
      if (sha1_32(b)==1580518490) break;
    }
    for(int i=72;i<83;i++) {
      b[393]=(byte)i;
      if (sha1_32(b)==164040552) break;
    }
    for(int i=-121;i<-107;i++) {
      b[394]=(byte)i;
      if (sha1_32(b)==1814305209) break;
    }
    for(int i=-2;i<15;i++) {
      b[395]=(byte)i;
      if (sha1_32(b)==395385020) break;
    }
    for(int i=-103;i<-87;i++) {
      b[396]=(byte)i;
      if (sha1_32(b)==-605376504) break;
    }
    for(int i=-71;i<-46;i++) {
      b[397]=(byte)i;
      if (sha1_32(b)==-708495675) break;
    }
    for(int i=-119;i<-107;i++) {
      b[398]=(byte)i;
      if (sha1_32(b)==-760184421) break;
    }
    for(int i=-37;i<-15;i++) {
      b[399]=(byte)i;
      if (sha1_32(b)==-1912636533) break;
    }
    for(int i=-110;i<-96;i++) {
      b[400]=(byte)i;
      if (sha1_32(b)==1430725887) break;
    }
    for(int i=114;i<121;i++) {
      b[401]=(byte)i;
      if (sha1_32(b)==1565277823) break;
    }
    for(int i=22;i<39;i++) {
      b[402]=(byte)i;
      if (sha1_32(b)==1819130865) break;
    }
    for(int i=-128;i<-121;i++) {
      b[403]=(byte)i;
      if (sha1_32(b)==-1439676788) break;
    }
    for(int i=2;i<8;i++) {
      b[404]=(byte)i;
      if (sha1_32(b)==3460650) break;
    }
    for(int i=99;i<119;i++) {
      b[405]=(byte)i;
      if (sha1_32(b)==1455885000) break;
    }
    for(int i=30;i<34;i++) {
      b[406]=(byte)i;
      if (sha1_32(b)==1331132425) break;
    }
    for(int i=-106;i<-95;i++) {
      b[407]=(byte)i;
      if (sha1_32(b)==999879052) break;
    }
    for(int i=34;i<42;i++) {
      b[408]=(byte)i;
      if (sha1_32(b)==1305618241) break;
    }
    for(int i=103;i<128;i++) {
      b[409]=(byte)i;
      if (sha1_32(b)==1297433481) break;
    }
    for(int i=99;i<104;i++) {
      b[410]=(byte)i;
      if (sha1_32(b)==-989932746) break;
    }
    for(int i=62;i<88;i++) {
      b[411]=(byte)i;
      if (sha1_32(b)==-560906699) break;
    }
    for(int i=99;i<117;i++) {
      b[412]=(byte)i;
      if (sha1_32(b)==-1724782996) break;
    }
    for(int i=-113;i<-103;i++) {
      b[413]=(byte)i;
      if (sha1_32(b)==-860070734) break;
    }
    for(int i=-79;i<-72;i++) {
      b[414]=(byte)i;
      if (sha1_32(b)==1267280525) break;
    }
    for(int i=-16;i<-11;i++) {
      b[415]=(byte)i;
      if (sha1_32(b)==256677834) break;
    }
    for(int i=-127;i<-105;i++) {
      b[416]=(byte)i;
      if (sha1_32(b)==-1880765108) break;
    }
    for(int i=36;i<52;i++) {
      b[417]=(byte)i;
      if (sha1_32(b)==1313021693) break;
    }
    for(int i=-28;i<-19;i++) {
      b[418]=(byte)i;
      if (sha1_32(b)==-357733063) break;
    }
    for(int i=74;i<91;i++) {
      b[419]=(byte)i;
      if (sha1_32(b)==-385784188) break;
    }
    for(int i=44;i<57;i++) {
      b[420]=(byte)i;
      if (sha1_32(b)==-1164473464) break;
    }
    for(int i=-39;i<-17;i++) {
      b[421]=(byte)i;
      if (sha1_32(b)==-493256848) break;
    }
    for(int i=34;i<45;i++) {
      b[422]=(byte)i;
      if (sha1_32(b)==1802040187) break;
    }
    for(int i=68;i<89;i++) {
      b[423]=(byte)i;
      if (sha1_32(b)==2031418634) break;
    }
    for(int i=-54;i<-43;i++) {
      b[424]=(byte)i;
      if (sha1_32(b)==-305935141) break;
    }
    for(int i=113;i<127;i++) {
      b[425]=(byte)i;
      if (sha1_32(b)==1176153551) break;
    }
    for(int i=46;i<75;i++) {
      b[426]=(byte)i;
      if (sha1_32(b)==388639193) break;
    }
    for(int i=-72;i<-55;i++) {
      b[427]=(byte)i;
      if (sha1_32(b)==-1856792458) break;
    }
    for(int i=-52;i<-41;i++) {
      b[428]=(byte)i;
      if (sha1_32(b)==636788464) break;
    }
    for(int i=19;i<44;i++) {
      b[429]=(byte)i;
      if (sha1_32(b)==693390856) break;
    }
    for(int i=86;i<95;i++) {
      b[430]=(byte)i;
      if (sha1_32(b)==-441897420) break;
    }
    for(int i=43;i<53;i++) {
      b[431]=(byte)i;
      if (sha1_32(b)==861149955) break;
    }
    for(int i=-16;i<-9;i++) {
      b[432]=(byte)i;
      if (sha1_32(b)==-1444552416) break;
    }
    for(int i=66;i<82;i++) {
      b[433]=(byte)i;
      if (sha1_32(b)==1342230809) break;
    }
    for(int i=25;i<45;i++) {
      b[434]=(byte)i;
      if (sha1_32(b)==-243810565) break;
    }
    for(int i=63;i<78;i++) {
      b[435]=(byte)i;
      if (sha1_32(b)==1428189926) break;
    }
    for(int i=-4;i<13;i++) {
      b[436]=(byte)i;
      if (sha1_32(b)==-245328117) break;
    }
    for(int i=-127;i<-109;i++) {
      b[437]=(byte)i;
      if (sha1_32(b)==592877465) break;
    }
    for(int i=61;i<79;i++) {
      b[438]=(byte)i;
      if (sha1_32(b)==-29916617) break;
    }
    for(int i=66;i<88;i++) {
      b[439]=(byte)i;
      if (sha1_32(b)==1966815876) break;
    }
    for(int i=-3;i<14;i++) {
      b[440]=(byte)i;
      if (sha1_32(b)==-193332796) break;
    }
    for(int i=-25;i<-16;i++) {
      b[441]=(byte)i;
      if (sha1_32(b)==-140528228) break;
    }
    for(int i=24;i<39;i++) {
      b[442]=(byte)i;
      if (sha1_32(b)==-303127873) break;
    }
    for(int i=87;i<107;i++) {
      b[443]=(byte)i;
      if (sha1_32(b)==-1128103773) break;
    }
    for(int i=82;i<99;i++) {
      b[444]=(byte)i;
      if (sha1_32(b)==-967313881) break;
    }
    for(int i=64;i<76;i++) {
      b[445]=(byte)i;
      if (sha1_32(b)==1895551497) break;
    }
    for(int i=48;i<64;i++) {
      b[446]=(byte)i;
      if (sha1_32(b)==803859898) break;
    }
    for(int i=-17;i<-5;i++) {
      b[447]=(byte)i;
      if (sha1_32(b)==502094962) break;
    }
    for(int i=26;i<40;i++) {
      b[448]=(byte)i;
      if (sha1_32(b)==23573163) break;
    }
    for(int i=-68;i<-49;i++) {
      b[449]=(byte)i;
      if (sha1_32(b)==-1005295502) break;
    }
    for(int i=93;i<110;i++) {
      b[450]=(byte)i;
      if (sha1_32(b)==-1594761278) break;
    }
    for(int i=83;i<96;i++) {
      b[451]=(byte)i;
      if (sha1_32(b)==-402511768) break;
    }
    for(int i=59;i<84;i++) {
      b[452]=(byte)i;
      if (sha1_32(b)==416782009) break;
    }
    for(int i=-74;i<-51;i++) {
      b[453]=(byte)i;
      if (sha1_32(b)==97684243) break;
    }
    for(int i=72;i<98;i++) {
      b[454]=(byte)i;
      if (sha1_32(b)==315268534) break;
    }
    for(int i=-118;i<-95;i++) {
      b[455]=(byte)i;
      if (sha1_32(b)==1289922373) break;
    }
    for(int i=-80;i<-61;i++) {
      b[456]=(byte)i;
      if (sha1_32(b)==896389027) break;
    }
    for(int i=67;i<88;i++) {
      b[457]=(byte)i;
      if (sha1_32(b)==-774338705) break;
    }
    for(int i=-120;i<-94;i++) {
      b[458]=(byte)i;
      if (sha1_32(b)==-1397870544) break;
    }
    for(int i=6;i<33;i++) {
      b[459]=(byte)i;
      if (sha1_32(b)==-1792046938) break;
    }
    for(int i=-29;i<-13;i++) {
      b[460]=(byte)i;
      if (sha1_32(b)==1002721458) break;
    }
    for(int i=-3;i<22;i++) {
      b[461]=(byte)i;
      if (sha1_32(b)==1567564408) break;
    }
    for(int i=47;i<56;i++) {
      b[462]=(byte)i;
      if (sha1_32(b)==619450762) break;
    }
    for(int i=-2;i<9;i++) {
      b[463]=(byte)i;
      if (sha1_32(b)==640907929) break;
    }
    for(int i=106;i<121;i++) {
      b[464]=(byte)i;
      if (sha1_32(b)==829734391) break;
    }
    for(int i=-64;i<-52;i++) {
      b[465]=(byte)i;
      if (sha1_32(b)==1820928252) break;
    }
    for(int i=-122;i<-112;i++) {
      b[466]=(byte)i;
      if (sha1_32(b)==-1843602920) break;
    }
    for(int i=87;i<116;i++) {
      b[467]=(byte)i;
      if (sha1_32(b)==-117600697) break;
    }
    for(int i=35;i<56;i++) {
      b[468]=(byte)i;
      if (sha1_32(b)==437792868) break;
    }
    for(int i=93;i<106;i++) {
      b[469]=(byte)i;
      if (sha1_32(b)==-740217374) break;
    }
    for(int i=-89;i<-72;i++) {
      b[470]=(byte)i;
      if (sha1_32(b)==-1984489920) break;
    }
    for(int i=3;i<10;i++) {
      b[471]=(byte)i;
      if (sha1_32(b)==779413920) break;
    }
    for(int i=-65;i<-40;i++) {
      b[472]=(byte)i;
      if (sha1_32(b)==628508700) break;
    }
    for(int i=-123;i<-108;i++) {
      b[473]=(byte)i;
      if (sha1_32(b)==974595738) break;
    }
    for(int i=-5;i<4;i++) {
      b[474]=(byte)i;
      if (sha1_32(b)==2122280646) break;
    }
    // This target repeats the previous one. The range includes 0, and putting 0 here leaves the
    // array exactly as it was hashed in the previous step, so 0 satisfies the check unless a lower
    // value in the range matches first.
    for(int i=-9;i<10;i++) {
      b[475]=(byte)i;
      if (sha1_32(b)==2122280646) break;
    }
    for(int i=-94;i<-78;i++) {
      b[476]=(byte)i;
      if (sha1_32(b)==-1050214599) break;
    }
    for(int i=-11;i<3;i++) {
      b[477]=(byte)i;
      if (sha1_32(b)==-626450701) break;
    }
    for(int i=29;i<36;i++) {
      b[478]=(byte)i;
      if (sha1_32(b)==-1047466858) break;
    }
    for(int i=88;i<116;i++) {
      b[479]=(byte)i;
      if (sha1_32(b)==-1029919854) break;
    }
    for(int i=24;i<37;i++) {
      b[480]=(byte)i;
      if (sha1_32(b)==1925329189) break;
    }
    for(int i=-111;i<-103;i++) {
      b[481]=(byte)i;
      if (sha1_32(b)==-91610770) break;
    }
    for(int i=-92;i<-68;i++) {
      b[482]=(byte)i;
      if (sha1_32(b)==-606208555) break;
    }
    for(int i=80;i<105;i++) {
      b[483]=(byte)i;
      if (sha1_32(b)==603681956) break;
    }
    for(int i=55;i<68;i++) {
      b[484]=(byte)i;
      if (sha1_32(b)==1110730711) break;
    }
    // This target repeats the previous one. The range includes 0, which leaves the array as it was
    // hashed in the previous step, so 0 satisfies the check unless a lower value in the range
    // matches first.
    for(int i=-5;i<7;i++) {
      b[485]=(byte)i;
      if (sha1_32(b)==1110730711) break;
    }
    for(int i=71;i<100;i++) {
      b[486]=(byte)i;
      if (sha1_32(b)==664100679) break;
    }
    for(int i=20;i<39;i++) {
      b[487]=(byte)i;
      if (sha1_32(b)==1702331767) break;
    }
    for(int i=73;i<81;i++) {
      b[488]=(byte)i;
      if (sha1_32(b)==-1026367687) break;
    }
    for(int i=53;i<60;i++) {
      b[489]=(byte)i;
      if (sha1_32(b)==-1438023689) break;
    }
    for(int i=5;i<20;i++) {
      b[490]=(byte)i;
      if (sha1_32(b)==32686658) break;
    }
    for(int i=-83;i<-68;i++) {
      b[491]=(byte)i;
      if (sha1_32(b)==516502788) break;
    }
    for(int i=-128;i<-110;i++) {
      b[492]=(byte)i;
      if (sha1_32(b)==-827010165) break;
    }
    for(int i=26;i<38;i++) {
      b[493]=(byte)i;
      if (sha1_32(b)==1227059817) break;
    }
    for(int i=99;i<116;i++) {
      b[494]=(byte)i;
      if (sha1_32(b)==1445639199) break;
    }
    for(int i=-55;i<-38;i++) {
      b[495]=(byte)i;
      if (sha1_32(b)==-1856180228) break;
    }
    for(int i=22;i<40;i++) {
      b[496]=(byte)i;
      if (sha1_32(b)==2116064450) break;
    }
    for(int i=-79;i<-58;i++) {
      b[497]=(byte)i;
      if (sha1_32(b)==2147138108) break;
    }
    for(int i=35;i<55;i++) {
      b[498]=(byte)i;
      if (sha1_32(b)==-917130769) break;
    }
    for(int i=10;i<28;i++) {
      b[499]=(byte)i;
      if (sha1_32(b)==-733477046) break;
    }
    for(int i=110;i<128;i++) {
      b[500]=(byte)i;
      if (sha1_32(b)==125246489) break;
    }
    for(int i=-17;i<7;i++) {
      b[501]=(byte)i;
      if (sha1_32(b)==-544269020) break;
    }
    for(int i=-92;i<-75;i++) {
      b[502]=(byte)i;
      if (sha1_32(b)==143653280) break;
    }
    for(int i=109;i<119;i++) {
      b[503]=(byte)i;
      if (sha1_32(b)==283456828) break;
    }
    for(int i=-74;i<-57;i++) {
      b[504]=(byte)i;
      if (sha1_32(b)==666853879) break;
    }
    for(int i=20;i<38;i++) {
      b[505]=(byte)i;
      if (sha1_32(b)==1704606943) break;
    }
    for(int i=97;i<107;i++) {
      b[506]=(byte)i;
      if (sha1_32(b)==-1418992977) break;
    }
    for(int i=-101;i<-75;i++) {
      b[507]=(byte)i;
      if (sha1_32(b)==-98063798) break;
    }
    for(int i=82;i<97;i++) {
      b[508]=(byte)i;
      if (sha1_32(b)==1348139086) break;
    }
    for(int i=85;i<105;i++) {
      b[509]=(byte)i;
      if (sha1_32(b)==-1361209876) break;
    }
    for(int i=-128;i<-114;i++) {
      b[510]=(byte)i;
      if (sha1_32(b)==-818556056) break;
    }
    for(int i=-64;i<-47;i++) {
      b[511]=(byte)i;
      if (sha1_32(b)==935709819) break;
    }
    for(int i=-50;i<-26;i++) {
      b[512]=(byte)i;
      if (sha1_32(b)==-1546712131) break;
    }
    for(int i=112;i<125;i++) {
      b[513]=(byte)i;
      if (sha1_32(b)==-1779183879) break;
    }
    for(int i=15;i<32;i++) {
      b[514]=(byte)i;
      if (sha1_32(b)==1972626484) break;
    }
    for(int i=-128;i<-105;i++) {
      b[515]=(byte)i;
      if (sha1_32(b)==-1870364583) break;
    }
    for(int i=59;i<85;i++) {
      b[516]=(byte)i;
      if (sha1_32(b)==-1473020749) break;
    }
    for(int i=-62;i<-57;i++) {
      b[517]=(byte)i;
      if (sha1_32(b)==966402783) break;
    }
    for(int i=-30;i<-7;i++) {
      b[518]=(byte)i;
      if (sha1_32(b)==634659761) break;
    }
    for(int i=47;i<58;i++) {
      b[519]=(byte)i;
      if (sha1_32(b)==230732220) break;
    }
    for(int i=-105;i<-87;i++) {
      b[520]=(byte)i;
      if (sha1_32(b)==-568932421) break;
    }
    for(int i=-60;i<-42;i++) {
      b[521]=(byte)i;
      if (sha1_32(b)==1806891863) break;
    }
    for(int i=80;i<102;i++) {
      b[522]=(byte)i;
      if (sha1_32(b)==-551917586) break;
    }
    for(int i=-121;i<-100;i++) {
      b[523]=(byte)i;
      if (sha1_32(b)==-372423184) break;
    }
    for(int i=36;i<58;i++) {
      b[524]=(byte)i;
      if (sha1_32(b)==263490088) break;
    }
    for(int i=-57;i<-42;i++) {
      b[525]=(byte)i;
      if (sha1_32(b)==-2053913420) break;
    }
    for(int i=-36;i<-12;i++) {
      b[526]=(byte)i;
      if (sha1_32(b)==76403256) break;
    }
    for(int i=21;i<33;i++) {
      b[527]=(byte)i;
      if (sha1_32(b)==-1402691502) break;
    }
    for(int i=-103;i<-78;i++) {
      b[528]=(byte)i;
      if (sha1_32(b)==2126385325) break;
    }
    for(int i=-45;i<-32;i++) {
      b[529]=(byte)i;
      if (sha1_32(b)==-287357565) break;
    }
    for(int i=-121;i<-111;i++) {
      b[530]=(byte)i;
      if (sha1_32(b)==1446934908) break;
    }
    for(int i=106;i<118;i++) {
      b[531]=(byte)i;
      if (sha1_32(b)==-1784769850) break;
    }
    for(int i=43;i<57;i++) {
      b[532]=(byte)i;
      if (sha1_32(b)==-1442047528) break;
    }
    for(int i=-49;i<-38;i++) {
      b[533]=(byte)i;
      if (sha1_32(b)==-1440976076) break;
    }
    for(int i=-1;i<18;i++) {
      b[534]=(byte)i;
      if (sha1_32(b)==-521470059) break;
    }
    for(int i=-61;i<-42;i++) {
      b[535]=(byte)i;
      if (sha1_32(b)==-991820761) break;
    }
    for(int i=5;i<14;i++) {
      b[536]=(byte)i;
      if (sha1_32(b)==-1022621737) break;
    }
    for(int i=104;i<121;i++) {
      b[537]=(byte)i;
      if (sha1_32(b)==206892217) break;
    }
    for(int i=-4;i<16;i++) {
      b[538]=(byte)i;
      if (sha1_32(b)==-1824740483) break;
    }
    for(int i=-128;i<-107;i++) {
      b[539]=(byte)i;
      if (sha1_32(b)==1488275263) break;
    }
    for(int i=-118;i<-102;i++) {
      b[540]=(byte)i;
      if (sha1_32(b)==167856635) break;
    }
    for(int i=-12;i<4;i++) {
      b[541]=(byte)i;
      if (sha1_32(b)==-113482292) break;
    }
    for(int i=-11;i<15;i++) {
      b[542]=(byte)i;
      if (sha1_32(b)==-1076354729) break;
    }
    for(int i=3;i<18;i++) {
      b[543]=(byte)i;
      if (sha1_32(b)==620435670) break;
    }
    for(int i=-13;i<14;i++) {
      b[544]=(byte)i;
      if (sha1_32(b)==979090310) break;
    }
    for(int i=-52;i<-28;i++) {
      b[545]=(byte)i;
      if (sha1_32(b)==508264183) break;
    }
    for(int i=60;i<73;i++) {
      b[546]=(byte)i;
      if (sha1_32(b)==-1011030095) break;
    }
    for(int i=-91;i<-73;i++) {
      b[547]=(byte)i;
      if (sha1_32(b)==-1178972837) break;
    }
    for(int i=-13;i<10;i++) {
      b[548]=(byte)i;
      if (sha1_32(b)==1681963650) break;
    }
    for(int i=-57;i<-38;i++) {
      b[549]=(byte)i;
      if (sha1_32(b)==407689163) break;
    }
    for(int i=-23;i<5;i++) {
      b[550]=(byte)i;
      if (sha1_32(b)==-792317096) break;
    }
    for(int i=100;i<111;i++) {
      b[551]=(byte)i;
      if (sha1_32(b)==989720748) break;
    }
    for(int i=-47;i<-37;i++) {
      b[552]=(byte)i;
      if (sha1_32(b)==-914451456) break;
    }
    for(int i=60;i<85;i++) {
      b[553]=(byte)i;
      if (sha1_32(b)==-1185714796) break;
    }
    for(int i=-42;i<-22;i++) {
      b[554]=(byte)i;
      if (sha1_32(b)==-1550085862) break;
    }
    // The range holds a single value, so this position is always set to it whether or not the hash
    // matches.
    for(int i=-5;i<-4;i++) {
      b[555]=(byte)i;
      if (sha1_32(b)==-1989055622) break;
    }
    for(int i=-74;i<-50;i++) {
      b[556]=(byte)i;
      if (sha1_32(b)==1836167100) break;
    }
    for(int i=117;i<123;i++) {
      b[557]=(byte)i;
      if (sha1_32(b)==-1704990218) break;
    }
    for(int i=-48;i<-22;i++) {
      b[558]=(byte)i;
      if (sha1_32(b)==-1250601158) break;
    }
    for(int i=14;i<28;i++) {
      b[559]=(byte)i;
      if (sha1_32(b)==526074309) break;
    }
    for(int i=66;i<95;i++) {
      b[560]=(byte)i;
      if (sha1_32(b)==1100652816) break;
    }
    for(int i=70;i<79;i++) {
      b[561]=(byte)i;
      if (sha1_32(b)==843714877) break;
    }
    for(int i=-114;i<-94;i++) {
      b[562]=(byte)i;
      if (sha1_32(b)==-759696774) break;
    }
    for(int i=29;i<48;i++) {
      b[563]=(byte)i;
      if (sha1_32(b)==66919702) break;
    }
    for(int i=61;i<78;i++) {
      b[564]=(byte)i;
      if (sha1_32(b)==-1533237638) break;
    }
    for(int i=66;i<88;i++) {
      b[565]=(byte)i;
      if (sha1_32(b)==-2042589563) break;
    }
    for(int i=-108;i<-82;i++) {
      b[566]=(byte)i;
      if (sha1_32(b)==361893421) break;
    }
    for(int i=102;i<128;i++) {
      b[567]=(byte)i;
      if (sha1_32(b)==1772261441) break;
    }
    for(int i=-3;i<21;i++) {
      b[568]=(byte)i;
      if (sha1_32(b)==900121174) break;
    }
    for(int i=33;i<47;i++) {
      b[569]=(byte)i;
      if (sha1_32(b)==1081354761) break;
    }
    for(int i=-10;i<3;i++) {
      b[570]=(byte)i;
      if (sha1_32(b)==-661950955) break;
    }
    for(int i=68;i<82;i++) {
      b[571]=(byte)i;
      if (sha1_32(b)==1098849929) break;
    }
    for(int i=75;i<94;i++) {
      b[572]=(byte)i;
      if (sha1_32(b)==-925871910) break;
    }
    for(int i=85;i<105;i++) {
      b[573]=(byte)i;
      if (sha1_32(b)==-833543431) break;
    }
    for(int i=-63;i<-38;i++) {
      b[574]=(byte)i;
      if (sha1_32(b)==-1796361112) break;
    }
    for(int i=-127;i<-105;i++) {
      b[575]=(byte)i;
      if (sha1_32(b)==1845779783) break;
    }
    for(int i=6;i<31;i++) {
      b[576]=(byte)i;
      if (sha1_32(b)==-1778567565) break;
    }
    for(int i=87;i<97;i++) {
      b[577]=(byte)i;
      if (sha1_32(b)==-51673299) break;
    }
    for(int i=53;i<73;i++) {
      b[578]=(byte)i;
      if (sha1_32(b)==-1154241839) break;
    }
    for(int i=-32;i<-18;i++) {
      b[579]=(byte)i;
      if (sha1_32(b)==1959524496) break;
    }
    for(int i=-61;i<-44;i++) {
      b[580]=(byte)i;
      if (sha1_32(b)==-1672066177) break;
    }
    for(int i=-68;i<-64;i++) {
      b[581]=(byte)i;
      if (sha1_32(b)==-1194987610) break;
    }
    for(int i=-23;i<-9;i++) {
      b[582]=(byte)i;
      if (sha1_32(b)==1321042152) break;
    }
    for(int i=18;i<41;i++) {
      b[583]=(byte)i;
      if (sha1_32(b)==1856372169) break;
    }
    for(int i=-128;i<-107;i++) {
      b[584]=(byte)i;
      if (sha1_32(b)==-812718026) break;
    }
    for(int i=-32;i<-20;i++) {
      b[585]=(byte)i;
      if (sha1_32(b)==1735281972) break;
    }
    for(int i=-101;i<-77;i++) {
      b[586]=(byte)i;
      if (sha1_32(b)==-997437868) break;
    }
    for(int i=-14;i<10;i++) {
      b[587]=(byte)i;
      if (sha1_32(b)==-896222708) break;
    }
    for(int i=33;i<47;i++) {
      b[588]=(byte)i;
      if (sha1_32(b)==564061900) break;
    }
    for(int i=-104;i<-84;i++) {
      b[589]=(byte)i;
      if (sha1_32(b)==-1826719050) break;
    }
    for(int i=-114;i<-102;i++) {
      b[590]=(byte)i;
      if (sha1_32(b)==1226493876) break;
    }
    for(int i=-14;i<15;i++) {
      b[591]=(byte)i;
      if (sha1_32(b)==-532781156) break;
    }
    for(int i=-10;i<6;i++) {
      b[592]=(byte)i;
      if (sha1_32(b)==476322155) break;
    }
    for(int i=121;i<128;i++) {
      b[593]=(byte)i;
      if (sha1_32(b)==331385193) break;
    }
    for(int i=-116;i<-100;i++) {
      b[594]=(byte)i;
      if (sha1_32(b)==-302469843) break;
    }
    for(int i=101;i<121;i++) {
      b[595]=(byte)i;
      if (sha1_32(b)==739253711) break;
    }
    for(int i=77;i<97;i++) {
      b[596]=(byte)i;
      if (sha1_32(b)==-576357284) break;
    }
    for(int i=-70;i<-48;i++) {
      b[597]=(byte)i;
      if (sha1_32(b)==-1940910176) break;
    }
    for(int i=15;i<37;i++) {
      b[598]=(byte)i;
      if (sha1_32(b)==940044933) break;
    }
    for(int i=44;i<48;i++) {
      b[599]=(byte)i;
      if (sha1_32(b)==-1777044164) break;
    }
    for(int i=51;i<62;i++) {
      b[600]=(byte)i;
      if (sha1_32(b)==-145656726) break;
    }
    for(int i=-99;i<-73;i++) {
      b[601]=(byte)i;
      if (sha1_32(b)==-149168601) break;
    }
    for(int i=51;i<73;i++) {
      b[602]=(byte)i;
      if (sha1_32(b)==1711916193) break;
    }
    for(int i=-107;i<-83;i++) {
      b[603]=(byte)i;
      if (sha1_32(b)==2080202280) break;
    }
    for(int i=69;i<85;i++) {
      b[604]=(byte)i;
      if (sha1_32(b)==-81213883) break;
    }
    for(int i=-76;i<-63;i++) {
      b[605]=(byte)i;
      if (sha1_32(b)==1364685067) break;
    }
    for(int i=-112;i<-102;i++) {
      b[606]=(byte)i;
      if (sha1_32(b)==1075902180) break;
    }
    for(int i=9;i<29;i++) {
      b[607]=(byte)i;
      if (sha1_32(b)==588924612) break;
    }
    for(int i=118;i<128;i++) {
      b[608]=(byte)i;
      if (sha1_32(b)==-1152226966) break;
    }
    for(int i=-63;i<-44;i++) {
      b[609]=(byte)i;
      if (sha1_32(b)==-87562334) break;
    }
    for(int i=-101;i<-79;i++) {
      b[610]=(byte)i;
      if (sha1_32(b)==2124730742) break;
    }
    for(int i=-43;i<-28;i++) {
      b[611]=(byte)i;
      if (sha1_32(b)==-174241904) break;
    }
    for(int i=-93;i<-77;i++) {
      b[612]=(byte)i;
      if (sha1_32(b)==461533437) break;
    }
    for(int i=-125;i<-118;i++) {
      b[613]=(byte)i;
      if (sha1_32(b)==479707969) break;
    }
    for(int i=-109;i<-86;i++) {
      b[614]=(byte)i;
      if (sha1_32(b)==-1421064488) break;
    }
    for(int i=-78;i<-65;i++) {
      b[615]=(byte)i;
      if (sha1_32(b)==-198881272) break;
    }
    for(int i=92;i<114;i++) {
      b[616]=(byte)i;
      if (sha1_32(b)==-309151523) break;
    }
    for(int i=93;i<110;i++) {
      b[617]=(byte)i;
      if (sha1_32(b)==-50532237) break;
    }
    for(int i=122;i<127;i++) {
      b[618]=(byte)i;
      if (sha1_32(b)==-1013112987) break;
    }
    for(int i=66;i<87;i++) {
      b[619]=(byte)i;
      if (sha1_32(b)==-1042168777) break;
    }
    for(int i=-42;i<-31;i++) {
      b[620]=(byte)i;
      if (sha1_32(b)==-341010667) break;
    }
    for(int i=-30;i<-3;i++) {
      b[621]=(byte)i;
      if (sha1_32(b)==1966100875) break;
    }
    for(int i=-107;i<-86;i++) {
      b[622]=(byte)i;
      if (sha1_32(b)==633317485) break;
    }
    for(int i=-119;i<-97;i++) {
      b[623]=(byte)i;
      if (sha1_32(b)==-918264660) break;
    }
    for(int i=-68;i<-49;i++) {
      b[624]=(byte)i;
      if (sha1_32(b)==1079109909) break;
    }
    for(int i=6;i<26;i++) {
      b[625]=(byte)i;
      if (sha1_32(b)==-1134357850) break;
    }
    for(int i=-107;i<-90;i++) {
      b[626]=(byte)i;
      if (sha1_32(b)==1476787152) break;
    }
    for(int i=94;i<100;i++) {
      b[627]=(byte)i;
      if (sha1_32(b)==-1075533078) break;
    }
    for(int i=47;i<60;i++) {
      b[628]=(byte)i;
      if (sha1_32(b)==1010604157) break;
    }
    for(int i=2;i<24;i++) {
      b[629]=(byte)i;
      if (sha1_32(b)==282425198) break;
    }
    for(int i=78;i<94;i++) {
      b[630]=(byte)i;
      if (sha1_32(b)==5729598) break;
    }
    for(int i=60;i<77;i++) {
      b[631]=(byte)i;
      if (sha1_32(b)==899940155) break;
    }
    for(int i=-59;i<-39;i++) {
      b[632]=(byte)i;
      if (sha1_32(b)==-1835958274) break;
    }
    for(int i=-60;i<-48;i++) {
      b[633]=(byte)i;
      if (sha1_32(b)==1290205411) break;
    }
    for(int i=39;i<50;i++) {
      b[634]=(byte)i;
      if (sha1_32(b)==-2009720451) break;
    }
    for(int i=-115;i<-111;i++) {
      b[635]=(byte)i;
      if (sha1_32(b)==1510276667) break;
    }
    for(int i=94;i<103;i++) {
      b[636]=(byte)i;
      if (sha1_32(b)==-273340711) break;
    }
    for(int i=84;i<91;i++) {
      b[637]=(byte)i;
      if (sha1_32(b)==1687373352) break;
    }
    for(int i=6;i<27;i++) {
      b[638]=(byte)i;
      if (sha1_32(b)==1538875261) break;
    }
    for(int i=-128;i<-107;i++) {
      b[639]=(byte)i;
      if (sha1_32(b)==-2022826865) break;
    }
    for(int i=97;i<123;i++) {
      b[640]=(byte)i;
      if (sha1_32(b)==-1744724558) break;
    }
    for(int i=-110;i<-96;i++) {
      b[641]=(byte)i;
      if (sha1_32(b)==-1711861185) break;
    }
    for(int i=77;i<85;i++) {
      b[642]=(byte)i;
      if (sha1_32(b)==-260765356) break;
    }
    for(int i=-101;i<-90;i++) {
      b[643]=(byte)i;
      if (sha1_32(b)==-1085337156) break;
    }
    for(int i=48;i<51;i++) {
      b[644]=(byte)i;
      if (sha1_32(b)==1097374124) break;
    }
    for(int i=-37;i<-30;i++) {
      b[645]=(byte)i;
      if (sha1_32(b)==-1075500124) break;
    }
    // The range holds a single value, so this position is always set to it whether or not the hash
    // matches.
    for(int i=104;i<105;i++) {
      b[646]=(byte)i;
      if (sha1_32(b)==1268595390) break;
    }
    for(int i=-103;i<-84;i++) {
      b[647]=(byte)i;
      if (sha1_32(b)==513691832) break;
    }
    for(int i=-46;i<-35;i++) {
      b[648]=(byte)i;
      if (sha1_32(b)==1643281134) break;
    }
    for(int i=-29;i<-4;i++) {
      b[649]=(byte)i;
      if (sha1_32(b)==283189540) break;
    }
    for(int i=-122;i<-97;i++) {
      b[650]=(byte)i;
      if (sha1_32(b)==-841939265) break;
    }
    for(int i=-65;i<-46;i++) {
      b[651]=(byte)i;
      if (sha1_32(b)==-2111129379) break;
    }
    for(int i=4;i<32;i++) {
      b[652]=(byte)i;
      if (sha1_32(b)==1491936866) break;
    }
    for(int i=-117;i<-92;i++) {
      b[653]=(byte)i;
      if (sha1_32(b)==-1126582910) break;
    }
    for(int i=48;i<66;i++) {
      b[654]=(byte)i;
      if (sha1_32(b)==-866090839) break;
    }
    for(int i=-27;i<-2;i++) {
      b[655]=(byte)i;
      if (sha1_32(b)==2103714910) break;
    }
    for(int i=-3;i<14;i++) {
      b[656]=(byte)i;
      if (sha1_32(b)==1616681649) break;
    }
    for(int i=22;i<45;i++) {
      b[657]=(byte)i;
      if (sha1_32(b)==1712335862) break;
    }
    for(int i=44;i<63;i++) {
      b[658]=(byte)i;
      if (sha1_32(b)==-1088378049) break;
    }
    for(int i=-105;i<-77;i++) {
      b[659]=(byte)i;
      if (sha1_32(b)==-923723051) break;
    }
    for(int i=65;i<89;i++) {
      b[660]=(byte)i;
      if (sha1_32(b)==-1459463337) break;
    }
    for(int i=32;i<45;i++) {
      b[661]=(byte)i;
      if (sha1_32(b)==1209477726) break;
    }
    for(int i=-10;i<-2;i++) {
      b[662]=(byte)i;
      if (sha1_32(b)==-1030635027) break;
    }
    for(int i=44;i<65;i++) {
      b[663]=(byte)i;
      if (sha1_32(b)==-725292545) break;
    }
    for(int i=-41;i<-34;i++) {
      b[664]=(byte)i;
      if (sha1_32(b)==1866579173) break;
    }
    for(int i=34;i<45;i++) {
      b[665]=(byte)i;
      if (sha1_32(b)==290597435) break;
    }
    for(int i=12;i<31;i++) {
      b[666]=(byte)i;
      if (sha1_32(b)==872858193) break;
    }
    for(int i=-14;i<-8;i++) {
      b[667]=(byte)i;
      if (sha1_32(b)==88888053) break;
    }
    for(int i=55;i<74;i++) {
      b[668]=(byte)i;
      if (sha1_32(b)==122106909) break;
    }
    for(int i=-86;i<-71;i++) {
      b[669]=(byte)i;
      if (sha1_32(b)==1516220511) break;
    }
    for(int i=-115;i<-102;i++) {
      b[670]=(byte)i;
      if (sha1_32(b)==-190302606) break;
    }
    for(int i=-7;i<13;i++) {
      b[671]=(byte)i;
      if (sha1_32(b)==-57037327) break;
    }
    for(int i=-122;i<-109;i++) {
      b[672]=(byte)i;
      if (sha1_32(b)==1528348868) break;
    }
    for(int i=112;i<128;i++) {
      b[673]=(byte)i;
      if (sha1_32(b)==-219136261) break;
    }
    for(int i=-82;i<-73;i++) {
      b[674]=(byte)i;
      if (sha1_32(b)==-277769062) break;
    }
    for(int i=4;i<15;i++) {
      b[675]=(byte)i;
      if (sha1_32(b)==1459105411) break;
    }
    for(int i=8;i<16;i++) {
      b[676]=(byte)i;
      if (sha1_32(b)==709252223) break;
    }
    for(int i=97;i<109;i++) {
      b[677]=(byte)i;
      if (sha1_32(b)==386011871) break;
    }
    for(int i=104;i<123;i++) {
      b[678]=(byte)i;
      if (sha1_32(b)==784680794) break;
    }
    for(int i=-9;i<8;i++) {
      b[679]=(byte)i;
      if (sha1_32(b)==-1588330304) break;
    }
    for(int i=-20;i<-2;i++) {
      b[680]=(byte)i;
      if (sha1_32(b)==-1116897184) break;
    }
    for(int i=62;i<84;i++) {
      b[681]=(byte)i;
      if (sha1_32(b)==1586332741) break;
    }
    for(int i=51;i<63;i++) {
      b[682]=(byte)i;
      if (sha1_32(b)==1920733422) break;
    }
    for(int i=107;i<124;i++) {
      b[683]=(byte)i;
      if (sha1_32(b)==966856134) break;
    }
    for(int i=-37;i<-12;i++) {
      b[684]=(byte)i;
      if (sha1_32(b)==-2095109772) break;
    }
    for(int i=-11;i<4;i++) {
      b[685]=(byte)i;
      if (sha1_32(b)==-2058524398) break;
    }
    for(int i=120;i<128;i++) {
      b[686]=(byte)i;
      if (sha1_32(b)==186661156) break;
    }
    for(int i=80;i<110;i++) {
      b[687]=(byte)i;
      if (sha1_32(b)==57145462) break;
    }
    for(int i=-82;i<-67;i++) {
      b[688]=(byte)i;
      if (sha1_32(b)==541133384) break;
    }
    for(int i=-72;i<-59;i++) {
      b[689]=(byte)i;
      if (sha1_32(b)==-1384108329) break;
    }
    for(int i=30;i<45;i++) {
      b[690]=(byte)i;
      if (sha1_32(b)==729094758) break;
    }
    for(int i=-128;i<-110;i++) {
      b[691]=(byte)i;
      if (sha1_32(b)==-483268022) break;
    }
    for(int i=53;i<57;i++) {
      b[692]=(byte)i;
      if (sha1_32(b)==-1854776870) break;
    }
    for(int i=-82;i<-71;i++) {
      b[693]=(byte)i;
      if (sha1_32(b)==-728090727) break;
    }
    for(int i=73;i<82;i++) {
      b[694]=(byte)i;
      if (sha1_32(b)==-1267771348) break;
    }
    for(int i=-127;i<-112;i++) {
      b[695]=(byte)i;
      if (sha1_32(b)==-1802030783) break;
    }
    for(int i=-55;i<-28;i++) {
      b[696]=(byte)i;
      if (sha1_32(b)==-1410343593) break;
    }
    for(int i=4;i<12;i++) {
      b[697]=(byte)i;
      if (sha1_32(b)==-1805477011) break;
    }
    for(int i=82;i<96;i++) {
      b[698]=(byte)i;
      if (sha1_32(b)==-1901344293) break;
    }
    for(int i=-11;i<-9;i++) {
      b[699]=(byte)i;
      if (sha1_32(b)==-2033741976) break;
    }
    for(int i=85;i<110;i++) {
      b[700]=(byte)i;
      if (sha1_32(b)==1734443548) break;
    }
    for(int i=90;i<103;i++) {
      b[701]=(byte)i;
      if (sha1_32(b)==-1705579264) break;
    }
    for(int i=-61;i<-42;i++) {
      b[702]=(byte)i;
      if (sha1_32(b)==1697995153) break;
    }
    for(int i=7;i<28;i++) {
      b[703]=(byte)i;
      if (sha1_32(b)==723517407) break;
    }
    for(int i=59;i<87;i++) {
      b[704]=(byte)i;
      if (sha1_32(b)==1842999261) break;
    }
    for(int i=83;i<106;i++) {
      b[705]=(byte)i;
      if (sha1_32(b)==-175163716) break;
    }
    for(int i=-128;i<-113;i++) {
      b[706]=(byte)i;
      if (sha1_32(b)==1916499804) break;
    }
    for(int i=124;i<126;i++) {
      b[707]=(byte)i;
      if (sha1_32(b)==-1267302224) break;
    }
    for(int i=51;i<65;i++) {
      b[708]=(byte)i;
      if (sha1_32(b)==-1500439356) break;
    }
    for(int i=26;i<37;i++) {
      b[709]=(byte)i;
      if (sha1_32(b)==-1865011548) break;
    }
    for(int i=48;i<60;i++) {
      b[710]=(byte)i;
      if (sha1_32(b)==1822424024) break;
    }
    for(int i=117;i<122;i++) {
      b[711]=(byte)i;
      if (sha1_32(b)==573362709) break;
    }
    for(int i=-101;i<-78;i++) {
      b[712]=(byte)i;
      if (sha1_32(b)==-1948141598) break;
    }
    for(int i=-67;i<-53;i++) {
      b[713]=(byte)i;
      if (sha1_32(b)==2085472293) break;
    }
    for(int i=-16;i<-10;i++) {
      b[714]=(byte)i;
      if (sha1_32(b)==652901611) break;
    }
    for(int i=-96;i<-86;i++) {
      b[715]=(byte)i;
      if (sha1_32(b)==1093533000) break;
    }
    for(int i=34;i<64;i++) {
      b[716]=(byte)i;
      if (sha1_32(b)==907272546) break;
    }
    for(int i=26;i<39;i++) {
      b[717]=(byte)i;
      if (sha1_32(b)==668305830) break;
    }
    for(int i=-114;i<-92;i++) {
      b[718]=(byte)i;
      if (sha1_32(b)==-1787682938) break;
    }
    for(int i=-123;i<-93;i++) {
      b[719]=(byte)i;
      if (sha1_32(b)==-435759448) break;
    }
    for(int i=110;i<126;i++) {
      b[720]=(byte)i;
      if (sha1_32(b)==-1084521428) break;
    }
    for(int i=-79;i<-59;i++) {
      b[721]=(byte)i;
      if (sha1_32(b)==-950857831) break;
    }
    for(int i=77;i<100;i++) {
      b[722]=(byte)i;
      if (sha1_32(b)==-1380061278) break;
    }
    for(int i=-4;i<2;i++) {
      b[723]=(byte)i;
      if (sha1_32(b)==713992559) break;
    }
    for(int i=-36;i<-25;i++) {
      b[724]=(byte)i;
      if (sha1_32(b)==1516568394) break;
    }
    // The range holds a single value, so this position is always set to it whether or not the hash
    // matches.
    for(int i=127;i<128;i++) {
      b[725]=(byte)i;
      if (sha1_32(b)==1796091293) break;
    }
    for(int i=66;i<89;i++) {
      b[726]=(byte)i;
      if (sha1_32(b)==-924911930) break;
    }
    for(int i=40;i<61;i++) {
      b[727]=(byte)i;
      if (sha1_32(b)==1560127594) break;
    }
    for(int i=36;i<45;i++) {
      b[728]=(byte)i;
      if (sha1_32(b)==2096544674) break;
    }
    for(int i=-91;i<-80;i++) {
      b[729]=(byte)i;
      if (sha1_32(b)==1079118975) break;
    }
    for(int i=-128;i<-121;i++) {
      b[730]=(byte)i;
      if (sha1_32(b)==-340395226) break;
    }
    for(int i=-33;i<-21;i++) {
      b[731]=(byte)i;
      if (sha1_32(b)==-274665254) break;
    }
    for(int i=-64;i<-43;i++) {
      b[732]=(byte)i;
      if (sha1_32(b)==805297968) break;
    }
    for(int i=-116;i<-101;i++) {
      b[733]=(byte)i;
      if (sha1_32(b)==1703849997) break;
    }
    for(int i=62;i<72;i++) {
      b[734]=(byte)i;
      if (sha1_32(b)==534834193) break;
    }
    for(int i=68;i<83;i++) {
      b[735]=(byte)i;
      if (sha1_32(b)==660047336) break;
    }
    for(int i=62;i<79;i++) {
      b[736]=(byte)i;
      if (sha1_32(b)==-218483171) break;
    }
    for(int i=-47;i<-42;i++) {
      b[737]=(byte)i;
      if (sha1_32(b)==-1355276564) break;
    }
    for(int i=-110;i<-89;i++) {
      b[738]=(byte)i;
      if (sha1_32(b)==-2135300663) break;
    }
    for(int i=34;i<56;i++) {
      b[739]=(byte)i;
      if (sha1_32(b)==454790115) break;
    }
    for(int i=-12;i<-3;i++) {
      b[740]=(byte)i;
      if (sha1_32(b)==-1486424319) break;
    }
    for(int i=-61;i<-44;i++) {
      b[741]=(byte)i;
      if (sha1_32(b)==2136206839) break;
    }
    for(int i=-44;i<-34;i++) {
      b[742]=(byte)i;
      if (sha1_32(b)==315353739) break;
    }
    for(int i=-58;i<-37;i++) {
      b[743]=(byte)i;
      if (sha1_32(b)==-1174470941) break;
    }
    for(int i=115;i<128;i++) {
      b[744]=(byte)i;
      if (sha1_32(b)==-1717715176) break;
    }
    for(int i=12;i<23;i++) {
      b[745]=(byte)i;
      if (sha1_32(b)==616440368) break;
    }
    for(int i=117;i<128;i++) {
      b[746]=(byte)i;
      if (sha1_32(b)==-1862693922) break;
    }
    for(int i=111;i<128;i++) {
      b[747]=(byte)i;
      if (sha1_32(b)==-626540579) break;
    }
    for(int i=-88;i<-64;i++) {
      b[748]=(byte)i;
      if (sha1_32(b)==-1999385668) break;
    }
    for(int i=-6;i<10;i++) {
      b[749]=(byte)i;
      if (sha1_32(b)==-464526795) break;
    }
    for(int i=45;i<63;i++) {
      b[750]=(byte)i;
      if (sha1_32(b)==1704383570) break;
    }
    for(int i=23;i<37;i++) {
      b[751]=(byte)i;
      if (sha1_32(b)==-1911603574) break;
    }
    for(int i=-128;i<-121;i++) {
      b[752]=(byte)i;
      if (sha1_32(b)==1038426234) break;
    }
    for(int i=-6;i<13;i++) {
      b[753]=(byte)i;
      if (sha1_32(b)==1653805644) break;
    }
    for(int i=14;i<19;i++) {
      b[754]=(byte)i;
      if (sha1_32(b)==1470167070) break;
    }
    for(int i=97;i<105;i++) {
      b[755]=(byte)i;
      if (sha1_32(b)==926571643) break;
    }
    for(int i=-128;i<-119;i++) {
      b[756]=(byte)i;
      if (sha1_32(b)==1371404058) break;
    }
    for(int i=-113;i<-97;i++) {
      b[757]=(byte)i;
      if (sha1_32(b)==-2056042361) break;
    }
    for(int i=-117;i<-98;i++) {
      b[758]=(byte)i;
      if (sha1_32(b)==507155786) break;
    }
    for(int i=120;i<128;i++) {
      b[759]=(byte)i;
      if (sha1_32(b)==-304980337) break;
    }
    for(int i=50;i<67;i++) {
      b[760]=(byte)i;
      if (sha1_32(b)==1749829738) break;
    }
    for(int i=28;i<41;i++) {
      b[761]=(byte)i;
      if (sha1_32(b)==-930656209) break;
    }
    for(int i=103;i<118;i++) {
      b[762]=(byte)i;
      if (sha1_32(b)==27615430) break;
    }
    for(int i=125;i<128;i++) {
      b[763]=(byte)i;
      if (sha1_32(b)==1155436660) break;
    }
    for(int i=26;i<45;i++) {
      b[764]=(byte)i;
      if (sha1_32(b)==-2126738796) break;
    }
    for(int i=-4;i<22;i++) {
      b[765]=(byte)i;
      if (sha1_32(b)==-1402447487) break;
    }
    for(int i=101;i<108;i++) {
      b[766]=(byte)i;
      if (sha1_32(b)==977233209) break;
    }
    for(int i=-56;i<-50;i++) {
      b[767]=(byte)i;
      if (sha1_32(b)==-1816444488) break;
    }
    for(int i=-87;i<-80;i++) {
      b[768]=(byte)i;
      if (sha1_32(b)==1452450114) break;
    }
    for(int i=-103;i<-81;i++) {
      b[769]=(byte)i;
      if (sha1_32(b)==-591517609) break;
    }
    for(int i=-30;i<-15;i++) {
      b[770]=(byte)i;
      if (sha1_32(b)==-1931520518) break;
    }
    for(int i=-67;i<-44;i++) {
      b[771]=(byte)i;
      if (sha1_32(b)==-946427813) break;
    }
    for(int i=-128;i<-111;i++) {
      b[772]=(byte)i;
      if (sha1_32(b)==436448621) break;
    }
    for(int i=-58;i<-49;i++) {
      b[773]=(byte)i;
      if (sha1_32(b)==-1901855733) break;
    }
    for(int i=105;i<119;i++) {
      b[774]=(byte)i;
      if (sha1_32(b)==-935785383) break;
    }
    for(int i=82;i<87;i++) {
      b[775]=(byte)i;
      if (sha1_32(b)==-1850003058) break;
    }
    for(int i=102;i<122;i++) {
      b[776]=(byte)i;
      if (sha1_32(b)==147505798) break;
    }
    for(int i=22;i<49;i++) {
      b[777]=(byte)i;
      if (sha1_32(b)==917647331) break;
    }
    for(int i=-128;i<-104;i++) {
      b[778]=(byte)i;
      if (sha1_32(b)==-651793311) break;
    }
    for(int i=102;i<124;i++) {
      b[779]=(byte)i;
      if (sha1_32(b)==1767089900) break;
    }
    for(int i=-76;i<-58;i++) {
      b[780]=(byte)i;
      if (sha1_32(b)==1640951244) break;
    }
    for(int i=86;i<91;i++) {
      b[781]=(byte)i;
      if (sha1_32(b)==634527325) break;
    }
    for(int i=-84;i<-59;i++) {
      b[782]=(byte)i;
      if (sha1_32(b)==-1004458325) break;
    }
    for(int i=-128;i<-109;i++) {
      b[783]=(byte)i;
      if (sha1_32(b)==1850781642) break;
    }
    for(int i=14;i<30;i++) {
      b[784]=(byte)i;
      if (sha1_32(b)==-683278645) break;
    }
    for(int i=63;i<79;i++) {
      b[785]=(byte)i;
      if (sha1_32(b)==1251069410) break;
    }
    for(int i=-113;i<-104;i++) {
      b[786]=(byte)i;
      if (sha1_32(b)==-1899296944) break;
    }
    for(int i=57;i<84;i++) {
      b[787]=(byte)i;
      if (sha1_32(b)==1582970752) break;
    }
    for(int i=-52;i<-39;i++) {
      b[788]=(byte)i;
      if (sha1_32(b)==-1857061802) break;
    }
    for(int i=-124;i<-102;i++) {
      b[789]=(byte)i;
      if (sha1_32(b)==-1211796082) break;
    }
    for(int i=85;i<93;i++) {
      b[790]=(byte)i;
      if (sha1_32(b)==-2081216312) break;
    }
    for(int i=80;i<103;i++) {
      b[791]=(byte)i;
      if (sha1_32(b)==919023101) break;
    }
    for(int i=-86;i<-64;i++) {
      b[792]=(byte)i;
      if (sha1_32(b)==1631674952) break;
    }
    for(int i=33;i<37;i++) {
      b[793]=(byte)i;
      if (sha1_32(b)==1562569836) break;
    }
    for(int i=80;i<93;i++) {
      b[794]=(byte)i;
      if (sha1_32(b)==635428495) break;
    }
    for(int i=-60;i<-48;i++) {
      b[795]=(byte)i;
      if (sha1_32(b)==-1992687376) break;
    }
    for(int i=-127;i<-105;i++) {
      b[796]=(byte)i;
      if (sha1_32(b)==-227700744) break;
    }
    for(int i=-123;i<-103;i++) {
      b[797]=(byte)i;
      if (sha1_32(b)==-225748700) break;
    }
    for(int i=-71;i<-52;i++) {
      b[798]=(byte)i;
      if (sha1_32(b)==-1665089276) break;
    }
    for(int i=-70;i<-48;i++) {
      b[799]=(byte)i;
      if (sha1_32(b)==-1453847499) break;
    }
    for(int i=-98;i<-87;i++) {
      b[800]=(byte)i;
      if (sha1_32(b)==288078238) break;
    }
    for(int i=-3;i<16;i++) {
      b[801]=(byte)i;
      if (sha1_32(b)==50344115) break;
    }
    for(int i=87;i<107;i++) {
      b[802]=(byte)i;
      if (sha1_32(b)==2060318954) break;
    }
    for(int i=-75;i<-68;i++) {
      b[803]=(byte)i;
      if (sha1_32(b)==1541584108) break;
    }
    for(int i=39;i<47;i++) {
      b[804]=(byte)i;
      if (sha1_32(b)==-334882331) break;
    }
    for(int i=-90;i<-64;i++) {
      b[805]=(byte)i;
      if (sha1_32(b)==1105094340) break;
    }
    for(int i=53;i<59;i++) {
      b[806]=(byte)i;
      if (sha1_32(b)==-1052222924) break;
    }
    for(int i=-96;i<-71;i++) {
      b[807]=(byte)i;
      if (sha1_32(b)==-569771912) break;
    }
    for(int i=-52;i<-44;i++) {
      b[808]=(byte)i;
      if (sha1_32(b)==1067612371) break;
    }
    for(int i=39;i<46;i++) {
      b[809]=(byte)i;
      if (sha1_32(b)==120837264) break;
    }
    for(int i=-128;i<-114;i++) {
      b[810]=(byte)i;
      if (sha1_32(b)==159232212) break;
    }
    for(int i=-110;i<-93;i++) {
      b[811]=(byte)i;
      if (sha1_32(b)==-166982804) break;
    }
    for(int i=-106;i<-93;i++) {
      b[812]=(byte)i;
      if (sha1_32(b)==657006631) break;
    }
    for(int i=-18;i<10;i++) {
      b[813]=(byte)i;
      if (sha1_32(b)==-1634217572) break;
    }
    for(int i=-28;i<-13;i++) {
      b[814]=(byte)i;
      if (sha1_32(b)==-2083155015) break;
    }
    for(int i=-38;i<-20;i++) {
      b[815]=(byte)i;
      if (sha1_32(b)==-997442201) break;
    }
    for(int i=97;i<113;i++) {
      b[816]=(byte)i;
      if (sha1_32(b)==1541799248) break;
    }
    for(int i=-55;i<-47;i++) {
      b[817]=(byte)i;
      if (sha1_32(b)==-1813064492) break;
    }
    for(int i=-33;i<-26;i++) {
      b[818]=(byte)i;
      if (sha1_32(b)==-106075821) break;
    }
    for(int i=110;i<123;i++) {
      b[819]=(byte)i;
      if (sha1_32(b)==-421413423) break;
    }
    for(int i=38;i<49;i++) {
      b[820]=(byte)i;
      if (sha1_32(b)==-937928167) break;
    }
    for(int i=67;i<88;i++) {
      b[821]=(byte)i;
      if (sha1_32(b)==1957834632) break;
    }
    for(int i=-56;i<-38;i++) {
      b[822]=(byte)i;
      if (sha1_32(b)==263202603) break;
    }
    for(int i=-128;i<-103;i++) {
      b[823]=(byte)i;
      if (sha1_32(b)==-776750303) break;
    }
    for(int i=51;i<53;i++) {
      b[824]=(byte)i;
      if (sha1_32(b)==1546522058) break;
    }
    for(int i=17;i<39;i++) {
      b[825]=(byte)i;
      if (sha1_32(b)==-2077321245) break;
    }
    for(int i=-82;i<-69;i++) {
      b[826]=(byte)i;
      if (sha1_32(b)==329799166) break;
    }
    for(int i=43;i<52;i++) {
      b[827]=(byte)i;
      if (sha1_32(b)==416593498) break;
    }
    for(int i=-30;i<-4;i++) {
      b[828]=(byte)i;
      if (sha1_32(b)==-1091884307) break;
    }
    for(int i=-17;i<-10;i++) {
      b[829]=(byte)i;
      if (sha1_32(b)==550682686) break;
    }
    for(int i=5;i<25;i++) {
      b[830]=(byte)i;
      if (sha1_32(b)==1095601244) break;
    }
    for(int i=82;i<101;i++) {
      b[831]=(byte)i;
      if (sha1_32(b)==1910237310) break;
    }
    // The range holds a single value, so this position is always set to it whether or not the hash
    // matches.
    for(int i=38;i<39;i++) {
      b[832]=(byte)i;
      if (sha1_32(b)==-278495566) break;
    }
    for(int i=-65;i<-47;i++) {
      b[833]=(byte)i;
      if (sha1_32(b)==-1407467346) break;
    }
    for(int i=58;i<73;i++) {
      b[834]=(byte)i;
      if (sha1_32(b)==-1924014263) break;
    }
    for(int i=24;i<34;i++) {
      b[835]=(byte)i;
      if (sha1_32(b)==508050250) break;
    }
    for(int i=49;i<63;i++) {
      b[836]=(byte)i;
      if (sha1_32(b)==-1897674267) break;
    }
    for(int i=28;i<31;i++) {
      b[837]=(byte)i;
      if (sha1_32(b)==-558259489) break;
    }
    for(int i=-55;i<-39;i++) {
      b[838]=(byte)i;
      if (sha1_32(b)==-1921190948) break;
    }
    for(int i=-69;i<-53;i++) {
      b[839]=(byte)i;
      if (sha1_32(b)==992432846) break;
    }
    for(int i=-28;i<-1;i++) {
      b[840]=(byte)i;
      if (sha1_32(b)==543457605) break;
    }
    for(int i=15;i<26;i++) {
      b[841]=(byte)i;
      if (sha1_32(b)==514425012) break;
    }
    for(int i=90;i<101;i++) {
      b[842]=(byte)i;
      if (sha1_32(b)==-1055792083) break;
    }
    for(int i=-13;i<-4;i++) {
      b[843]=(byte)i;
      if (sha1_32(b)==-1795299444) break;
    }
    for(int i=45;i<58;i++) {
      b[844]=(byte)i;
      if (sha1_32(b)==1303117170) break;
    }
    for(int i=102;i<120;i++) {
      b[845]=(byte)i;
      if (sha1_32(b)==1878228490) break;
    }
    for(int i=-98;i<-70;i++) {
      b[846]=(byte)i;
      if (sha1_32(b)==1165503802) break;
    }
    for(int i=-35;i<-17;i++) {
      b[847]=(byte)i;
      if (sha1_32(b)==1897048203) break;
    }
    for(int i=-14;i<9;i++) {
      b[848]=(byte)i;
      if (sha1_32(b)==-1487722565) break;
    }
    for(int i=80;i<93;i++) {
      b[849]=(byte)i;
      if (sha1_32(b)==-113003927) break;
    }
    for(int i=-57;i<-52;i++) {
      b[850]=(byte)i;
      if (sha1_32(b)==-1832430079) break;
    }
    for(int i=61;i<66;i++) {
      b[851]=(byte)i;
      if (sha1_32(b)==80551518) break;
    }
    for(int i=-14;i<-5;i++) {
      b[852]=(byte)i;
      if (sha1_32(b)==56748455) break;
    }
    for(int i=-92;i<-77;i++) {
      b[853]=(byte)i;
      if (sha1_32(b)==1933106976) break;
    }
    for(int i=-65;i<-52;i++) {
      b[854]=(byte)i;
      if (sha1_32(b)==-2085260410) break;
    }
    for(int i=88;i<100;i++) {
      b[855]=(byte)i;
      if (sha1_32(b)==-868432246) break;
    }
    for(int i=53;i<74;i++) {
      b[856]=(byte)i;
      if (sha1_32(b)==903204431) break;
    }
    for(int i=12;i<33;i++) {
      b[857]=(byte)i;
      if (sha1_32(b)==414305516) break;
    }
    for(int i=-128;i<-119;i++) {
      b[858]=(byte)i;
      if (sha1_32(b)==1057689323) break;
    }
    for(int i=-20;i<8;i++) {
      b[859]=(byte)i;
      if (sha1_32(b)==-1054170631) break;
    }
    for(int i=44;i<66;i++) {
      b[860]=(byte)i;
      if (sha1_32(b)==-1840486416) break;
    }
    for(int i=74;i<91;i++) {
      b[861]=(byte)i;
      if (sha1_32(b)==3586378) break;
    }
    for(int i=-101;i<-83;i++) {
      b[862]=(byte)i;
      if (sha1_32(b)==228721963) break;
    }
    for(int i=27;i<50;i++) {
      b[863]=(byte)i;
      if (sha1_32(b)==2053089891) break;
    }
    for(int i=32;i<42;i++) {
      b[864]=(byte)i;
      if (sha1_32(b)==1304654659) break;
    }
    for(int i=-88;i<-79;i++) {
      b[865]=(byte)i;
      if (sha1_32(b)==617709741) break;
    }
    for(int i=40;i<59;i++) {
      b[866]=(byte)i;
      if (sha1_32(b)==-1494222556) break;
    }
    for(int i=-123;i<-115;i++) {
      b[867]=(byte)i;
      if (sha1_32(b)==-522849701) break;
    }
    for(int i=64;i<83;i++) {
      b[868]=(byte)i;
      if (sha1_32(b)==-489018958) break;
    }
    for(int i=-107;i<-89;i++) {
      b[869]=(byte)i;
      if (sha1_32(b)==-1199371910) break;
    }
    for(int i=-116;i<-103;i++) {
      b[870]=(byte)i;
      if (sha1_32(b)==1304742304) break;
    }
    for(int i=70;i<85;i++) {
      b[871]=(byte)i;
      if (sha1_32(b)==701447934) break;
    }
    for(int i=48;i<65;i++) {
      b[872]=(byte)i;
      if (sha1_32(b)==-1208605382) break;
    }
    for(int i=-100;i<-84;i++) {
      b[873]=(byte)i;
      if (sha1_32(b)==-1299575299) break;
    }
    for(int i=44;i<58;i++) {
      b[874]=(byte)i;
      if (sha1_32(b)==308004108) break;
    }
    for(int i=113;i<128;i++) {
      b[875]=(byte)i;
      if (sha1_32(b)==321718088) break;
    }
    for(int i=-78;i<-54;i++) {
      b[876]=(byte)i;
      if (sha1_32(b)==-1706317824) break;
    }
    for(int i=-60;i<-48;i++) {
      b[877]=(byte)i;
      if (sha1_32(b)==-921999390) break;
    }
    for(int i=1;i<3;i++) {
      b[878]=(byte)i;
      if (sha1_32(b)==1508715299) break;
    }
    for(int i=-70;i<-54;i++) {
      b[879]=(byte)i;
      if (sha1_32(b)==-656046654) break;
    }
    for(int i=74;i<95;i++) {
      b[880]=(byte)i;
      if (sha1_32(b)==-1978405033) break;
    }
    for(int i=39;i<63;i++) {
      b[881]=(byte)i;
      if (sha1_32(b)==-134215883) break;
    }
    for(int i=-128;i<-112;i++) {
      b[882]=(byte)i;
      if (sha1_32(b)==-536837189) break;
    }
    for(int i=-39;i<-27;i++) {
      b[883]=(byte)i;
      if (sha1_32(b)==-1328967492) break;
    }
    for(int i=23;i<28;i++) {
      b[884]=(byte)i;
      if (sha1_32(b)==-883184190) break;
    }
    for(int i=113;i<128;i++) {
      b[885]=(byte)i;
      if (sha1_32(b)==-664167768) break;
    }
    for(int i=-28;i<-16;i++) {
      b[886]=(byte)i;
      if (sha1_32(b)==1399017538) break;
    }
    for(int i=35;i<41;i++) {
      b[887]=(byte)i;
      if (sha1_32(b)==-743193821) break;
    }
    for(int i=-1;i<16;i++) {
      b[888]=(byte)i;
      if (sha1_32(b)==-1331010654) break;
    }
    for(int i=97;i<125;i++) {
      b[889]=(byte)i;
      if (sha1_32(b)==1438989887) break;
    }
    for(int i=107;i<122;i++) {
      b[890]=(byte)i;
      if (sha1_32(b)==-1346068594) break;
    }
    for(int i=4;i<17;i++) {
      b[891]=(byte)i;
      if (sha1_32(b)==584189916) break;
    }
    for(int i=-121;i<-101;i++) {
      b[892]=(byte)i;
      if (sha1_32(b)==52180150) break;
    }
    for(int i=79;i<89;i++) {
      b[893]=(byte)i;
      if (sha1_32(b)==1574303793) break;
    }
    for(int i=-101;i<-84;i++) {
      b[894]=(byte)i;
      if (sha1_32(b)==590766582) break;
    }
    for(int i=-13;i<-4;i++) {
      b[895]=(byte)i;
      if (sha1_32(b)==386473700) break;
    }
    for(int i=77;i<96;i++) {
      b[896]=(byte)i;
      if (sha1_32(b)==1423288260) break;
    }
    for(int i=-114;i<-102;i++) {
      b[897]=(byte)i;
      if (sha1_32(b)==-176704061) break;
    }
    for(int i=-45;i<-39;i++) {
      b[898]=(byte)i;
      if (sha1_32(b)==55830979) break;
    }
    for(int i=-18;i<-5;i++) {
      b[899]=(byte)i;
      if (sha1_32(b)==742449395) break;
    }
    for(int i=115;i<128;i++) {
      b[900]=(byte)i;
      if (sha1_32(b)==-397746280) break;
    }
    for(int i=-99;i<-81;i++) {
      b[901]=(byte)i;
      if (sha1_32(b)==-1645995324) break;
    }
    for(int i=-100;i<-84;i++) {
      b[902]=(byte)i;
      if (sha1_32(b)==1746781101) break;
    }
    for(int i=-120;i<-100;i++) {
      b[903]=(byte)i;
      if (sha1_32(b)==1734878253) break;
    }
    for(int i=-4;i<12;i++) {
      b[904]=(byte)i;
      if (sha1_32(b)==739863368) break;
    }
    for(int i=-128;i<-118;i++) {
      b[905]=(byte)i;
      if (sha1_32(b)==90330972) break;
    }
    for(int i=-107;i<-91;i++) {
      b[906]=(byte)i;
      if (sha1_32(b)==1414184480) break;
    }
    for(int i=-33;i<-25;i++) {
      b[907]=(byte)i;
      if (sha1_32(b)==-1871544155) break;
    }
    for(int i=73;i<85;i++) {
      b[908]=(byte)i;
      if (sha1_32(b)==-1857767331) break;
    }
    for(int i=43;i<60;i++) {
      b[909]=(byte)i;
      if (sha1_32(b)==824171689) break;
    }
    for(int i=87;i<95;i++) {
      b[910]=(byte)i;
      if (sha1_32(b)==617260512) break;
    }
    for(int i=45;i<72;i++) {
      b[911]=(byte)i;
      if (sha1_32(b)==438191873) break;
    }
    for(int i=59;i<64;i++) {
      b[912]=(byte)i;
      if (sha1_32(b)==-833800392) break;
    }
    for(int i=-105;i<-79;i++) {
      b[913]=(byte)i;
      if (sha1_32(b)==757795616) break;
    }
    for(int i=79;i<103;i++) {
      b[914]=(byte)i;
      if (sha1_32(b)==-732039573) break;
    }
    for(int i=-2;i<8;i++) {
      b[915]=(byte)i;
      if (sha1_32(b)==-476396084) break;
    }
    for(int i=80;i<88;i++) {
      b[916]=(byte)i;
      if (sha1_32(b)==-1175459346) break;
    }
    for(int i=73;i<89;i++) {
      b[917]=(byte)i;
      if (sha1_32(b)==-1367280797) break;
    }
    for(int i=-125;i<-110;i++) {
      b[918]=(byte)i;
      if (sha1_32(b)==1741995253) break;
    }
    for(int i=54;i<56;i++) {
      b[919]=(byte)i;
      if (sha1_32(b)==-1622401450) break;
    }
    for(int i=104;i<117;i++) {
      b[920]=(byte)i;
      if (sha1_32(b)==-2043832582) break;
    }
    for(int i=-43;i<-18;i++) {
      b[921]=(byte)i;
      if (sha1_32(b)==1709887825) break;
    }
    for(int i=34;i<47;i++) {
      b[922]=(byte)i;
      if (sha1_32(b)==1203855126) break;
    }
    for(int i=-16;i<-6;i++) {
      b[923]=(byte)i;
      if (sha1_32(b)==2044797720) break;
    }
    for(int i=67;i<82;i++) {
      b[924]=(byte)i;
      if (sha1_32(b)==-1375033947) break;
    }
    for(int i=96;i<114;i++) {
      b[925]=(byte)i;
      if (sha1_32(b)==1100014480) break;
    }
    for(int i=23;i<39;i++) {
      b[926]=(byte)i;
      if (sha1_32(b)==-413231339) break;
    }
    for(int i=-78;i<-61;i++) {
      b[927]=(byte)i;
      if (sha1_32(b)==932116094) break;
    }
    for(int i=78;i<95;i++) {
      b[928]=(byte)i;
      if (sha1_32(b)==1448764698) break;
    }
    for(int i=-65;i<-54;i++) {
      b[929]=(byte)i;
      if (sha1_32(b)==1915677338) break;
    }
    for(int i=-128;i<-118;i++) {
      b[930]=(byte)i;
      if (sha1_32(b)==141127502) break;
    }
    for(int i=-85;i<-65;i++) {
      b[931]=(byte)i;
      if (sha1_32(b)==-628744459) break;
    }
    for(int i=65;i<84;i++) {
      b[932]=(byte)i;
      if (sha1_32(b)==-437880199) break;
    }
    for(int i=78;i<96;i++) {
      b[933]=(byte)i;
      if (sha1_32(b)==2137192264) break;
    }
    for(int i=17;i<31;i++) {
      b[934]=(byte)i;
      if (sha1_32(b)==-821761097) break;
    }
    for(int i=-101;i<-85;i++) {
      b[935]=(byte)i;
      if (sha1_32(b)==-1338420403) break;
    }
    for(int i=26;i<46;i++) {
      b[936]=(byte)i;
      if (sha1_32(b)==138590818) break;
    }
    // This target repeats the previous one. The range includes 0, which leaves the array as it was
    // hashed in the previous step, so 0 satisfies the check unless a lower value in the range
    // matches first.
    for(int i=-14;i<9;i++) {
      b[937]=(byte)i;
      if (sha1_32(b)==138590818) break;
    }
    for(int i=94;i<103;i++) {
      b[938]=(byte)i;
      if (sha1_32(b)==1853003856) break;
    }
    for(int i=6;i<21;i++) {
      b[939]=(byte)i;
      if (sha1_32(b)==508432783) break;
    }
    for(int i=-90;i<-76;i++) {
      b[940]=(byte)i;
      if (sha1_32(b)==-1321914629) break;
    }
    for(int i=-110;i<-101;i++) {
      b[941]=(byte)i;
      if (sha1_32(b)==1997919957) break;
    }
    for(int i=-55;i<-27;i++) {
      b[942]=(byte)i;
      if (sha1_32(b)==2044004510) break;
    }
    for(int i=1;i<17;i++) {
      b[943]=(byte)i;
      if (sha1_32(b)==999163130) break;
    }
    for(int i=-128;i<-112;i++) {
      b[944]=(byte)i;
      if (sha1_32(b)==927177290) break;
    }
    for(int i=-10;i<11;i++) {
      b[945]=(byte)i;
      if (sha1_32(b)==-1959206208) break;
    }
    for(int i=-72;i<-53;i++) {
      b[946]=(byte)i;
      if (sha1_32(b)==-1257442110) break;
    }
    for(int i=51;i<63;i++) {
      b[947]=(byte)i;
      if (sha1_32(b)==-1137353506) break;
    }
    for(int i=18;i<35;i++) {
      b[948]=(byte)i;
      if (sha1_32(b)==506602018) break;
    }
    for(int i=-24;i<-7;i++) {
      b[949]=(byte)i;
      if (sha1_32(b)==-912203332) break;
    }
    for(int i=-60;i<-37;i++) {
      b[950]=(byte)i;
      if (sha1_32(b)==1251013296) break;
    }
    for(int i=-2;i<7;i++) {
      b[951]=(byte)i;
      if (sha1_32(b)==-803366377) break;
    }
    for(int i=105;i<124;i++) {
      b[952]=(byte)i;
      if (sha1_32(b)==-1249743892) break;
    }
    for(int i=-20;i<3;i++) {
      b[953]=(byte)i;
      if (sha1_32(b)==-904202284) break;
    }
    for(int i=-87;i<-70;i++) {
      b[954]=(byte)i;
      if (sha1_32(b)==1003528636) break;
    }
    for(int i=-127;i<-115;i++) {
      b[955]=(byte)i;
      if (sha1_32(b)==-854938404) break;
    }
    for(int i=-23;i<-7;i++) {
      b[956]=(byte)i;
      if (sha1_32(b)==1524144903) break;
    }
    for(int i=-62;i<-48;i++) {
      b[957]=(byte)i;
      if (sha1_32(b)==919476685) break;
    }
    for(int i=54;i<73;i++) {
      b[958]=(byte)i;
      if (sha1_32(b)==-235734423) break;
    }
    for(int i=44;i<46;i++) {
      b[959]=(byte)i;
      if (sha1_32(b)==1458284863) break;
    }
    for(int i=-27;i<-9;i++) {
      b[960]=(byte)i;
      if (sha1_32(b)==-611506017) break;
    }
    for(int i=49;i<68;i++) {
      b[961]=(byte)i;
      if (sha1_32(b)==3989088) break;
    }
    for(int i=-16;i<6;i++) {
      b[962]=(byte)i;
      if (sha1_32(b)==-854113645) break;
    }
    for(int i=-65;i<-50;i++) {
      b[963]=(byte)i;
      if (sha1_32(b)==-396713432) break;
    }
    for(int i=19;i<34;i++) {
      b[964]=(byte)i;
      if (sha1_32(b)==-1301810427) break;
    }
    for(int i=-11;i<-1;i++) {
      b[965]=(byte)i;
      if (sha1_32(b)==-2022325838) break;
    }
    for(int i=-84;i<-54;i++) {
      b[966]=(byte)i;
      if (sha1_32(b)==-1753909462) break;
    }
    for(int i=-33;i<-25;i++) {
      b[967]=(byte)i;
      if (sha1_32(b)==-484629485) break;
    }
    for(int i=-98;i<-69;i++) {
      b[968]=(byte)i;
      if (sha1_32(b)==526449559) break;
    }
    for(int i=-15;i<-8;i++) {
      b[969]=(byte)i;
      if (sha1_32(b)==-2015328076) break;
    }
    for(int i=-126;i<-121;i++) {
      b[970]=(byte)i;
      if (sha1_32(b)==-1451287821) break;
    }
    for(int i=-23;i<-4;i++) {
      b[971]=(byte)i;
      if (sha1_32(b)==913665421) break;
    }
    for(int i=22;i<34;i++) {
      b[972]=(byte)i;
      if (sha1_32(b)==1373248226) break;
    }
    for(int i=11;i<37;i++) {
      b[973]=(byte)i;
      if (sha1_32(b)==194495193) break;
    }
    for(int i=-50;i<-22;i++) {
      b[974]=(byte)i;
      if (sha1_32(b)==109394231) break;
    }
    for(int i=-108;i<-82;i++) {
      b[975]=(byte)i;
      if (sha1_32(b)==-1774714585) break;
    }
    for(int i=24;i<44;i++) {
      b[976]=(byte)i;
      if (sha1_32(b)==-869780796) break;
    }
    for(int i=62;i<71;i++) {
      b[977]=(byte)i;
      if (sha1_32(b)==-1132358107) break;
    }
    for(int i=-93;i<-69;i++) {
      b[978]=(byte)i;
      if (sha1_32(b)==1648111608) break;
    }
    for(int i=-5;i<15;i++) {
      b[979]=(byte)i;
      if (sha1_32(b)==-229708400) break;
    }
    for(int i=112;i<128;i++) {
      b[980]=(byte)i;
      if (sha1_32(b)==-1956427994) break;
    }
    for(int i=36;i<42;i++) {
      b[981]=(byte)i;
      if (sha1_32(b)==-382798055) break;
    }
    for(int i=-32;i<-25;i++) {
      b[982]=(byte)i;
      if (sha1_32(b)==-1223369215) break;
    }
    for(int i=-66;i<-49;i++) {
      b[983]=(byte)i;
      if (sha1_32(b)==253075921) break;
    }
    for(int i=38;i<43;i++) {
      b[984]=(byte)i;
      if (sha1_32(b)==-1762062959) break;
    }
    for(int i=-84;i<-76;i++) {
      b[985]=(byte)i;
      if (sha1_32(b)==284276977) break;
    }
    for(int i=67;i<82;i++) {
      b[986]=(byte)i;
      if (sha1_32(b)==2053177013) break;
    }
    for(int i=-55;i<-34;i++) {
      b[987]=(byte)i;
      if (sha1_32(b)==1800333251) break;
    }
    for(int i=76;i<88;i++) {
      b[988]=(byte)i;
      if (sha1_32(b)==1663609024) break;
    }
    for(int i=16;i<38;i++) {
      b[989]=(byte)i;
      if (sha1_32(b)==810786076) break;
    }
    for(int i=-110;i<-90;i++) {
      b[990]=(byte)i;
      if (sha1_32(b)==454819022) break;
    }
    for(int i=81;i<97;i++) {
      b[991]=(byte)i;
      if (sha1_32(b)==-585701340) break;
    }
    for(int i=48;i<75;i++) {
      b[992]=(byte)i;
      if (sha1_32(b)==67848953) break;
    }
    for(int i=43;i<55;i++) {
      b[993]=(byte)i;
      if (sha1_32(b)==1740538395) break;
    }
    for(int i=-42;i<-21;i++) {
      b[994]=(byte)i;
      if (sha1_32(b)==-653721385) break;
    }
    // This target repeats the previous one. The range includes 0, which leaves the array as it was
    // hashed in the previous step, so 0 satisfies the check unless a lower value in the range
    // matches first.
    for(int i=-6;i<4;i++) {
      b[995]=(byte)i;
      if (sha1_32(b)==-653721385) break;
    }
    for(int i=38;i<51;i++) {
      b[996]=(byte)i;
      if (sha1_32(b)==-1132416730) break;
    }
    for(int i=-98;i<-80;i++) {
      b[997]=(byte)i;
      if (sha1_32(b)==-918055685) break;
    }
    for(int i=112;i<128;i++) {
      b[998]=(byte)i;
      if (sha1_32(b)==-1942768446) break;
    }
    for(int i=-3;i<17;i++) {
      b[999]=(byte)i;
      if (sha1_32(b)==-2020760740) break;
    }
    for(int i=73;i<83;i++) {
      b[1000]=(byte)i;
      if (sha1_32(b)==1789015234) break;
    }
    for(int i=-102;i<-93;i++) {
      b[1001]=(byte)i;
      if (sha1_32(b)==853693805) break;
    }
    for(int i=-16;i<-13;i++) {
      b[1002]=(byte)i;
      if (sha1_32(b)==1001724926) break;
    }
    for(int i=51;i<65;i++) {
      b[1003]=(byte)i;
      if (sha1_32(b)==843741340) break;
    }
    for(int i=-96;i<-76;i++) {
      b[1004]=(byte)i;
      if (sha1_32(b)==-2080094450) break;
    }
    for(int i=-45;i<-18;i++) {
      b[1005]=(byte)i;
      if (sha1_32(b)==510922550) break;
    }
    for(int i=-128;i<-112;i++) {
      b[1006]=(byte)i;
      if (sha1_32(b)==477193014) break;
    }
    for(int i=-38;i<-35;i++) {
      b[1007]=(byte)i;
      if (sha1_32(b)==1339653695) break;
    }
    for(int i=-120;i<-90;i++) {
      b[1008]=(byte)i;
      if (sha1_32(b)==-1040011353) break;
    }
    for(int i=75;i<91;i++) {
      b[1009]=(byte)i;
      if (sha1_32(b)==201085984) break;
    }
    for(int i=-7;i<3;i++) {
      b[1010]=(byte)i;
      if (sha1_32(b)==-695263121) break;
    }
    for(int i=-29;i<-19;i++) {
      b[1011]=(byte)i;
      if (sha1_32(b)==507144135) break;
    }
    for(int i=74;i<96;i++) {
      b[1012]=(byte)i;
      if (sha1_32(b)==-1898060956) break;
    }
    for(int i=-45;i<-32;i++) {
      b[1013]=(byte)i;
      if (sha1_32(b)==1779655500) break;
    }
    for(int i=35;i<51;i++) {
      b[1014]=(byte)i;
      if (sha1_32(b)==-365484950) break;
    }
    for(int i=28;i<42;i++) {
      b[1015]=(byte)i;
      if (sha1_32(b)==1409891287) break;
    }
    for(int i=-116;i<-92;i++) {
      b[1016]=(byte)i;
      if (sha1_32(b)==1340306775) break;
    }
    for(int i=-98;i<-80;i++) {
      b[1017]=(byte)i;
      if (sha1_32(b)==1069133848) break;
    }
    for(int i=24;i<41;i++) {
      b[1018]=(byte)i;
      if (sha1_32(b)==-472337415) break;
    }
    for(int i=-14;i<3;i++) {
      b[1019]=(byte)i;
      if (sha1_32(b)==799963472) break;
    }
    for(int i=18;i<40;i++) {
      b[1020]=(byte)i;
      if (sha1_32(b)==1986516634) break;
    }
    for(int i=-104;i<-83;i++) {
      b[1021]=(byte)i;
      if (sha1_32(b)==1735053452) break;
    }
    for(int i=15;i<27;i++) {
      b[1022]=(byte)i;
      if (sha1_32(b)==-442680293) break;
    }
    for(int i=32;i<54;i++) {
      b[1023]=(byte)i;
      if (sha1_32(b)==-2014594613) break;
    }
    for(int i=75;i<79;i++) {
      b[1024]=(byte)i;
      if (sha1_32(b)==-1821776435) break;
    }
    // This target repeats the previous one. The range starts at 0, which leaves the array exactly
    // as it was hashed in the previous step, so the first try matches.
    for(int i=0;i<10;i++) {
      b[1025]=(byte)i;
      if (sha1_32(b)==-1821776435) break;
    }
    for(int i=70;i<74;i++) {
      b[1026]=(byte)i;
      if (sha1_32(b)==14365682) break;
    }
    for(int i=8;i<29;i++) {
      b[1027]=(byte)i;
      if (sha1_32(b)==1871458284) break;
    }
    for(int i=-2;i<20;i++) {
      b[1028]=(byte)i;
      if (sha1_32(b)==967773872) break;
    }
    for(int i=-10;i<13;i++) {
      b[1029]=(byte)i;
      if (sha1_32(b)==-679174475) break;
    }
    for(int i=67;i<70;i++) {
      b[1030]=(byte)i;
      if (sha1_32(b)==-1721012214) break;
    }
    for(int i=-32;i<-11;i++) {
      b[1031]=(byte)i;
      if (sha1_32(b)==-566526425) break;
    }
    for(int i=-35;i<-24;i++) {
      b[1032]=(byte)i;
      if (sha1_32(b)==-1686631695) break;
    }
    for(int i=-65;i<-43;i++) {
      b[1033]=(byte)i;
      if (sha1_32(b)==-1491582516) break;
    }
    for(int i=-63;i<-37;i++) {
      b[1034]=(byte)i;
      if (sha1_32(b)==310793834) break;
    }
    for(int i=-59;i<-47;i++) {
      b[1035]=(byte)i;
      if (sha1_32(b)==-1691674127) break;
    }
    for(int i=-89;i<-68;i++) {
      b[1036]=(byte)i;
      if (sha1_32(b)==682340041) break;
    }
    for(int i=87;i<100;i++) {
      b[1037]=(byte)i;
      if (sha1_32(b)==980182145) break;
    }
    for(int i=-80;i<-53;i++) {
      b[1038]=(byte)i;
      if (sha1_32(b)==1513048478) break;
    }
    for(int i=100;i<113;i++) {
      b[1039]=(byte)i;
      if (sha1_32(b)==752502182) break;
    }
    for(int i=-34;i<-15;i++) {
      b[1040]=(byte)i;
      if (sha1_32(b)==846489906) break;
    }
    for(int i=119;i<128;i++) {
      b[1041]=(byte)i;
      if (sha1_32(b)==-828866276) break;
    }
    for(int i=-123;i<-118;i++) {
      b[1042]=(byte)i;
      if (sha1_32(b)==-171470324) break;
    }
    for(int i=91;i<117;i++) {
      b[1043]=(byte)i;
      if (sha1_32(b)==-2112782803) break;
    }
    for(int i=90;i<105;i++) {
      b[1044]=(byte)i;
      if (sha1_32(b)==305468319) break;
    }
    for(int i=-82;i<-66;i++) {
      b[1045]=(byte)i;
      if (sha1_32(b)==1568496018) break;
    }
    for(int i=-90;i<-71;i++) {
      b[1046]=(byte)i;
      if (sha1_32(b)==1426754419) break;
    }
    for(int i=17;i<35;i++) {
      b[1047]=(byte)i;
      if (sha1_32(b)==-858775667) break;
    }
    for(int i=27;i<32;i++) {
      b[1048]=(byte)i;
      if (sha1_32(b)==1419865402) break;
    }
    for(int i=108;i<125;i++) {
      b[1049]=(byte)i;
      if (sha1_32(b)==1754305883) break;
    }
    for(int i=-18;i<-2;i++) {
      b[1050]=(byte)i;
      if (sha1_32(b)==1741629448) break;
    }
    for(int i=104;i<107;i++) {
      b[1051]=(byte)i;
      if (sha1_32(b)==-1025569587) break;
    }
    for(int i=-86;i<-68;i++) {
      b[1052]=(byte)i;
      if (sha1_32(b)==1210786149) break;
    }
    for(int i=-97;i<-77;i++) {
      b[1053]=(byte)i;
      if (sha1_32(b)==1769462927) break;
    }
    for(int i=-92;i<-74;i++) {
      b[1054]=(byte)i;
      if (sha1_32(b)==1574099103) break;
    }
    for(int i=98;i<117;i++) {
      b[1055]=(byte)i;
      if (sha1_32(b)==-2097359285) break;
    }
    for(int i=-48;i<-35;i++) {
      b[1056]=(byte)i;
      if (sha1_32(b)==-1470291218) break;
    }
    for(int i=-35;i<-24;i++) {
      b[1057]=(byte)i;
      if (sha1_32(b)==-1152547896) break;
    }
    for(int i=31;i<43;i++) {
      b[1058]=(byte)i;
      if (sha1_32(b)==-373843891) break;
    }
    for(int i=80;i<95;i++) {
      b[1059]=(byte)i;
      if (sha1_32(b)==-166692521) break;
    }
    for(int i=-117;i<-110;i++) {
      b[1060]=(byte)i;
      if (sha1_32(b)==988080164) break;
    }
    for(int i=-94;i<-64;i++) {
      b[1061]=(byte)i;
      if (sha1_32(b)==945937727) break;
    }
    for(int i=-73;i<-52;i++) {
      b[1062]=(byte)i;
      if (sha1_32(b)==308850256) break;
    }
    for(int i=29;i<46;i++) {
      b[1063]=(byte)i;
      if (sha1_32(b)==-1881737513) break;
    }
    for(int i=-128;i<-108;i++) {
      b[1064]=(byte)i;
      if (sha1_32(b)==-1106897150) break;
    }
    for(int i=86;i<106;i++) {
      b[1065]=(byte)i;
      if (sha1_32(b)==-1959484807) break;
    }
    for(int i=87;i<98;i++) {
      b[1066]=(byte)i;
      if (sha1_32(b)==487891076) break;
    }
    for(int i=41;i<57;i++) {
      b[1067]=(byte)i;
      if (sha1_32(b)==2046195941) break;
    }
    for(int i=63;i<79;i++) {
      b[1068]=(byte)i;
      if (sha1_32(b)==700766350) break;
    }
    for(int i=41;i<51;i++) {
      b[1069]=(byte)i;
      if (sha1_32(b)==-25665812) break;
    }
    for(int i=33;i<56;i++) {
      b[1070]=(byte)i;
      if (sha1_32(b)==-1099971661) break;
    }
    for(int i=-81;i<-59;i++) {
      b[1071]=(byte)i;
      if (sha1_32(b)==1188900708) break;
    }
    for(int i=46;i<62;i++) {
      b[1072]=(byte)i;
      if (sha1_32(b)==-1351198319) break;
    }
    for(int i=97;i<119;i++) {
      b[1073]=(byte)i;
      if (sha1_32(b)==-1899728086) break;
    }
    for(int i=26;i<54;i++) {
      b[1074]=(byte)i;
      if (sha1_32(b)==1596484127) break;
    }
    for(int i=18;i<34;i++) {
      b[1075]=(byte)i;
      if (sha1_32(b)==1639495682) break;
    }
    for(int i=-7;i<2;i++) {
      b[1076]=(byte)i;
      if (sha1_32(b)==1898830905) break;
    }
    for(int i=-19;i<-8;i++) {
      b[1077]=(byte)i;
      if (sha1_32(b)==174000226) break;
    }
    for(int i=63;i<78;i++) {
      b[1078]=(byte)i;
      if (sha1_32(b)==-455800162) break;
    }
    for(int i=-39;i<-30;i++) {
      b[1079]=(byte)i;
      if (sha1_32(b)==1925021661) break;
    }
    for(int i=3;i<17;i++) {
      b[1080]=(byte)i;
      if (sha1_32(b)==759340803) break;
    }
    for(int i=54;i<79;i++) {
      b[1081]=(byte)i;
      if (sha1_32(b)==111045588) break;
    }
    for(int i=-56;i<-38;i++) {
      b[1082]=(byte)i;
      if (sha1_32(b)==919795436) break;
    }
    for(int i=5;i<20;i++) {
      b[1083]=(byte)i;
      if (sha1_32(b)==-1381520411) break;
    }
    for(int i=-30;i<-13;i++) {
      b[1084]=(byte)i;
      if (sha1_32(b)==-432402300) break;
    }
    for(int i=-117;i<-111;i++) {
      b[1085]=(byte)i;
      if (sha1_32(b)==589443715) break;
    }
    for(int i=-51;i<-36;i++) {
      b[1086]=(byte)i;
      if (sha1_32(b)==-1686957837) break;
    }
    for(int i=2;i<17;i++) {
      b[1087]=(byte)i;
      if (sha1_32(b)==342050551) break;
    }
    for(int i=-22;i<5;i++) {
      b[1088]=(byte)i;
      if (sha1_32(b)==-1417682188) break;
    }
    for(int i=-60;i<-39;i++) {
      b[1089]=(byte)i;
      if (sha1_32(b)==900103488) break;
    }
    for(int i=-98;i<-82;i++) {
      b[1090]=(byte)i;
      if (sha1_32(b)==-404031745) break;
    }
    for(int i=76;i<85;i++) {
      b[1091]=(byte)i;
      if (sha1_32(b)==808285137) break;
    }
    for(int i=-18;i<11;i++) {
      b[1092]=(byte)i;
      if (sha1_32(b)==57631174) break;
    }
    for(int i=11;i<20;i++) {
      b[1093]=(byte)i;
      if (sha1_32(b)==-1528088744) break;
    }
    for(int i=-35;i<-7;i++) {
      b[1094]=(byte)i;
      if (sha1_32(b)==1844930793) break;
    }
    for(int i=18;i<35;i++) {
      b[1095]=(byte)i;
      if (sha1_32(b)==-1661993508) break;
    }
    for(int i=-91;i<-75;i++) {
      b[1096]=(byte)i;
      if (sha1_32(b)==1907760569) break;
    }
    for(int i=96;i<108;i++) {
      b[1097]=(byte)i;
      if (sha1_32(b)==141251472) break;
    }
    for(int i=124;i<128;i++) {
      b[1098]=(byte)i;
      if (sha1_32(b)==1974332885) break;
    }
    for(int i=74;i<89;i++) {
      b[1099]=(byte)i;
      if (sha1_32(b)==2138179090) break;
    }
    for(int i=-128;i<-114;i++) {
      b[1100]=(byte)i;
      if (sha1_32(b)==1530299262) break;
    }
    for(int i=110;i<122;i++) {
      b[1101]=(byte)i;
      if (sha1_32(b)==-573034161) break;
    }
    for(int i=-80;i<-70;i++) {
      b[1102]=(byte)i;
      if (sha1_32(b)==1636112280) break;
    }
    for(int i=86;i<99;i++) {
      b[1103]=(byte)i;
      if (sha1_32(b)==2055567358) break;
    }
    for(int i=-113;i<-93;i++) {
      b[1104]=(byte)i;
      if (sha1_32(b)==-2132965369) break;
    }
    for(int i=-23;i<-9;i++) {
      b[1105]=(byte)i;
      if (sha1_32(b)==921531319) break;
    }
    for(int i=-36;i<-17;i++) {
      b[1106]=(byte)i;
      if (sha1_32(b)==433027177) break;
    }
    for(int i=11;i<21;i++) {
      b[1107]=(byte)i;
      if (sha1_32(b)==-1769607595) break;
    }
    for(int i=-43;i<-30;i++) {
      b[1108]=(byte)i;
      if (sha1_32(b)==-1435683216) break;
    }
    for(int i=86;i<111;i++) {
      b[1109]=(byte)i;
      if (sha1_32(b)==1807529063) break;
    }
    for(int i=-36;i<-20;i++) {
      b[1110]=(byte)i;
      if (sha1_32(b)==1527694436) break;
    }
    for(int i=-57;i<-32;i++) {
      b[1111]=(byte)i;
      if (sha1_32(b)==-1850928534) break;
    }
    for(int i=60;i<70;i++) {
      b[1112]=(byte)i;
      if (sha1_32(b)==161708872) break;
    }
    for(int i=29;i<43;i++) {
      b[1113]=(byte)i;
      if (sha1_32(b)==678468694) break;
    }
    for(int i=86;i<100;i++) {
      b[1114]=(byte)i;
      if (sha1_32(b)==432634813) break;
    }
    for(int i=-82;i<-71;i++) {
      b[1115]=(byte)i;
      if (sha1_32(b)==-48068282) break;
    }
    for(int i=95;i<111;i++) {
      b[1116]=(byte)i;
      if (sha1_32(b)==-209290663) break;
    }
    for(int i=102;i<117;i++) {
      b[1117]=(byte)i;
      if (sha1_32(b)==1430533773) break;
    }
    for(int i=30;i<52;i++) {
      b[1118]=(byte)i;
      if (sha1_32(b)==1151481358) break;
    }
    for(int i=65;i<88;i++) {
      b[1119]=(byte)i;
      if (sha1_32(b)==932949132) break;
    }
    for(int i=39;i<57;i++) {
      b[1120]=(byte)i;
      if (sha1_32(b)==885474707) break;
    }
    for(int i=-77;i<-71;i++) {
      b[1121]=(byte)i;
      if (sha1_32(b)==801569378) break;
    }
    for(int i=-122;i<-113;i++) {
      b[1122]=(byte)i;
      if (sha1_32(b)==301819251) break;
    }
    for(int i=117;i<127;i++) {
      b[1123]=(byte)i;
      if (sha1_32(b)==-837253258) break;
    }
    for(int i=36;i<51;i++) {
      b[1124]=(byte)i;
      if (sha1_32(b)==1398696412) break;
    }
    for(int i=68;i<77;i++) {
      b[1125]=(byte)i;
      if (sha1_32(b)==-25749248) break;
    }
    for(int i=-57;i<-35;i++) {
      b[1126]=(byte)i;
      if (sha1_32(b)==1695379469) break;
    }
    for(int i=20;i<41;i++) {
      b[1127]=(byte)i;
      if (sha1_32(b)==-1815283816) break;
    }
    for(int i=-128;i<-109;i++) {
      b[1128]=(byte)i;
      if (sha1_32(b)==701507947) break;
    }
    for(int i=111;i<122;i++) {
      b[1129]=(byte)i;
      if (sha1_32(b)==474209577) break;
    }
    for(int i=11;i<29;i++) {
      b[1130]=(byte)i;
      if (sha1_32(b)==2079403114) break;
    }
    for(int i=78;i<95;i++) {
      b[1131]=(byte)i;
      if (sha1_32(b)==24969940) break;
    }
    for(int i=-104;i<-85;i++) {
      b[1132]=(byte)i;
      if (sha1_32(b)==-1941758368) break;
    }
    for(int i=-8;i<-5;i++) {
      b[1133]=(byte)i;
      if (sha1_32(b)==-1769928831) break;
    }
    for(int i=42;i<51;i++) {
      b[1134]=(byte)i;
      if (sha1_32(b)==-1251297210) break;
    }
    for(int i=-32;i<-11;i++) {
      b[1135]=(byte)i;
      if (sha1_32(b)==-1568316524) break;
    }
    for(int i=16;i<38;i++) {
      b[1136]=(byte)i;
      if (sha1_32(b)==51820866) break;
    }
    for(int i=-93;i<-72;i++) {
      b[1137]=(byte)i;
      if (sha1_32(b)==1187828786) break;
    }
    for(int i=2;i<24;i++) {
      b[1138]=(byte)i;
      if (sha1_32(b)==-1862248275) break;
    }
    for(int i=80;i<105;i++) {
      b[1139]=(byte)i;
      if (sha1_32(b)==-911847131) break;
    }
    for(int i=-41;i<-25;i++) {
      b[1140]=(byte)i;
      if (sha1_32(b)==766447762) break;
    }
    for(int i=-38;i<-25;i++) {
      b[1141]=(byte)i;
      if (sha1_32(b)==-927313311) break;
    }
    for(int i=73;i<77;i++) {
      b[1142]=(byte)i;
      if (sha1_32(b)==289737442) break;
    }
    for(int i=63;i<81;i++) {
      b[1143]=(byte)i;
      if (sha1_32(b)==308663032) break;
    }
    for(int i=98;i<118;i++) {
      b[1144]=(byte)i;
      if (sha1_32(b)==-1515582473) break;
    }
    for(int i=-48;i<-27;i++) {
      b[1145]=(byte)i;
      if (sha1_32(b)==1789728389) break;
    }
    for(int i=118;i<128;i++) {
      b[1146]=(byte)i;
      if (sha1_32(b)==-1300744238) break;
    }
    for(int i=-2;i<3;i++) {
      b[1147]=(byte)i;
      if (sha1_32(b)==1643038486) break;
    }
    for(int i=96;i<103;i++) {
      b[1148]=(byte)i;
      if (sha1_32(b)==-237589714) break;
    }
    for(int i=-18;i<5;i++) {
      b[1149]=(byte)i;
      if (sha1_32(b)==-1488230140) break;
    }
    for(int i=38;i<55;i++) {
      b[1150]=(byte)i;
      if (sha1_32(b)==1281463720) break;
    }
    for(int i=102;i<112;i++) {
      b[1151]=(byte)i;
      if (sha1_32(b)==-808417858) break;
    }
    for(int i=94;i<121;i++) {
      b[1152]=(byte)i;
      if (sha1_32(b)==-1905317400) break;
    }
    for(int i=72;i<89;i++) {
      b[1153]=(byte)i;
      if (sha1_32(b)==1038038799) break;
    }
    for(int i=-128;i<-104;i++) {
      b[1154]=(byte)i;
      if (sha1_32(b)==-1983711363) break;
    }
    for(int i=-98;i<-81;i++) {
      b[1155]=(byte)i;
      if (sha1_32(b)==1735564883) break;
    }
    for(int i=16;i<32;i++) {
      b[1156]=(byte)i;
      if (sha1_32(b)==-102296005) break;
    }
    for(int i=8;i<19;i++) {
      b[1157]=(byte)i;
      if (sha1_32(b)==-801789107) break;
    }
    for(int i=-62;i<-36;i++) {
      b[1158]=(byte)i;
      if (sha1_32(b)==-1673630346) break;
    }
    for(int i=32;i<48;i++) {
      b[1159]=(byte)i;
      if (sha1_32(b)==-1862454297) break;
    }
    for(int i=-32;i<-13;i++) {
      b[1160]=(byte)i;
      if (sha1_32(b)==378889930) break;
    }
    for(int i=15;i<27;i++) {
      b[1161]=(byte)i;
      if (sha1_32(b)==-1477175468) break;
    }
    for(int i=-110;i<-96;i++) {
      b[1162]=(byte)i;
      if (sha1_32(b)==-692285783) break;
    }
    for(int i=30;i<42;i++) {
      b[1163]=(byte)i;
      if (sha1_32(b)==394925215) break;
    }
    for(int i=-100;i<-95;i++) {
      b[1164]=(byte)i;
      if (sha1_32(b)==-295102960) break;
    }
    for(int i=78;i<103;i++) {
      b[1165]=(byte)i;
      if (sha1_32(b)==-1600459185) break;
    }
    for(int i=-24;i<-3;i++) {
      b[1166]=(byte)i;
      if (sha1_32(b)==680788476) break;
    }
    for(int i=-24;i<0;i++) {
      b[1167]=(byte)i;
      if (sha1_32(b)==925482227) break;
    }
    for(int i=-25;i<-15;i++) {
      b[1168]=(byte)i;
      if (sha1_32(b)==968839902) break;
    }
    for(int i=-111;i<-92;i++) {
      b[1169]=(byte)i;
      if (sha1_32(b)==-1442280684) break;
    }
    for(int i=-9;i<10;i++) {
      b[1170]=(byte)i;
      if (sha1_32(b)==674120867) break;
    }
    for(int i=17;i<41;i++) {
      b[1171]=(byte)i;
      if (sha1_32(b)==1492594908) break;
    }
    for(int i=97;i<120;i++) {
      b[1172]=(byte)i;
      if (sha1_32(b)==111867156) break;
    }
    for(int i=-72;i<-51;i++) {
      b[1173]=(byte)i;
      if (sha1_32(b)==712733277) break;
    }
    for(int i=106;i<116;i++) {
      b[1174]=(byte)i;
      if (sha1_32(b)==-1067083571) break;
    }
    for(int i=-113;i<-98;i++) {
      b[1175]=(byte)i;
      if (sha1_32(b)==60738566) break;
    }
    for(int i=-52;i<-32;i++) {
      b[1176]=(byte)i;
      if (sha1_32(b)==277137459) break;
    }
    for(int i=-109;i<-93;i++) {
      b[1177]=(byte)i;
      if (sha1_32(b)==-1443223710) break;
    }
    for(int i=30;i<43;i++) {
      b[1178]=(byte)i;
      if (sha1_32(b)==1774178313) break;
    }
    for(int i=35;i<46;i++) {
      b[1179]=(byte)i;
      if (sha1_32(b)==-1955903502) break;
    }
    for(int i=14;i<34;i++) {
      b[1180]=(byte)i;
      if (sha1_32(b)==609796794) break;
    }
    for(int i=-88;i<-73;i++) {
      b[1181]=(byte)i;
      if (sha1_32(b)==486697680) break;
    }
    for(int i=21;i<25;i++) {
      b[1182]=(byte)i;
      if (sha1_32(b)==1891710511) break;
    }
    for(int i=-109;i<-107;i++) {
      b[1183]=(byte)i;
      if (sha1_32(b)==2032834515) break;
    }
    for(int i=-67;i<-49;i++) {
      b[1184]=(byte)i;
      if (sha1_32(b)==-351494915) break;
    }
    for(int i=-26;i<-5;i++) {
      b[1185]=(byte)i;
      if (sha1_32(b)==-1619789289) break;
    }
    for(int i=61;i<86;i++) {
      b[1186]=(byte)i;
      if (sha1_32(b)==529637889) break;
    }
    for(int i=125;i<128;i++) {
      b[1187]=(byte)i;
      if (sha1_32(b)==-1032627542) break;
    }
    for(int i=-61;i<-59;i++) {
      b[1188]=(byte)i;
      if (sha1_32(b)==2000945097) break;
    }
    for(int i=-101;i<-88;i++) {
      b[1189]=(byte)i;
      if (sha1_32(b)==713817691) break;
    }
    for(int i=-85;i<-69;i++) {
      b[1190]=(byte)i;
      if (sha1_32(b)==430754058) break;
    }
    for(int i=105;i<117;i++) {
      b[1191]=(byte)i;
      if (sha1_32(b)==1650769498) break;
    }
    for(int i=-26;i<-5;i++) {
      b[1192]=(byte)i;
      if (sha1_32(b)==-906235337) break;
    }
    for(int i=-86;i<-66;i++) {
      b[1193]=(byte)i;
      if (sha1_32(b)==-1250974099) break;
    }
    for(int i=97;i<110;i++) {
      b[1194]=(byte)i;
      if (sha1_32(b)==916738228) break;
    }
    for(int i=94;i<103;i++) {
      b[1195]=(byte)i;
      if (sha1_32(b)==177253997) break;
    }
    for(int i=-40;i<-33;i++) {
      b[1196]=(byte)i;
      if (sha1_32(b)==51763505) break;
    }
    for(int i=4;i<25;i++) {
      b[1197]=(byte)i;
      if (sha1_32(b)==-499429434) break;
    }
    for(int i=101;i<109;i++) {
      b[1198]=(byte)i;
      if (sha1_32(b)==-1124672921) break;
    }
    for(int i=-65;i<-46;i++) {
      b[1199]=(byte)i;
      if (sha1_32(b)==617925208) break;
    }
    for(int i=-119;i<-108;i++) {
      b[1200]=(byte)i;
      if (sha1_32(b)==589250526) break;
    }
    for(int i=-16;i<-9;i++) {
      b[1201]=(byte)i;
      if (sha1_32(b)==-1613940086) break;
    }
    for(int i=77;i<92;i++) {
      b[1202]=(byte)i;
      if (sha1_32(b)==120067416) break;
    }
    for(int i=-25;i<-3;i++) {
      b[1203]=(byte)i;
      if (sha1_32(b)==1070140153) break;
    }
    for(int i=-51;i<-35;i++) {
      b[1204]=(byte)i;
      if (sha1_32(b)==-389376151) break;
    }
    for(int i=30;i<50;i++) {
      b[1205]=(byte)i;
      if (sha1_32(b)==136874519) break;
    }
    for(int i=21;i<37;i++) {
      b[1206]=(byte)i;
      if (sha1_32(b)==-1757420784) break;
    }
    for(int i=-128;i<-108;i++) {
      b[1207]=(byte)i;
      if (sha1_32(b)==162127698) break;
    }
    for(int i=-91;i<-85;i++) {
      b[1208]=(byte)i;
      if (sha1_32(b)==2062937094) break;
    }
    for(int i=8;i<36;i++) {
      b[1209]=(byte)i;
      if (sha1_32(b)==1724738936) break;
    }
    for(int i=67;i<73;i++) {
      b[1210]=(byte)i;
      if (sha1_32(b)==-2062375049) break;
    }
    for(int i=-48;i<-33;i++) {
      b[1211]=(byte)i;
      if (sha1_32(b)==-1074112267) break;
    }
    for(int i=-80;i<-64;i++) {
      b[1212]=(byte)i;
      if (sha1_32(b)==-879096829) break;
    }
    for(int i=13;i<24;i++) {
      b[1213]=(byte)i;
      if (sha1_32(b)==1476274517) break;
    }
    for(int i=-61;i<-45;i++) {
      b[1214]=(byte)i;
      if (sha1_32(b)==839684548) break;
    }
    for(int i=44;i<64;i++) {
      b[1215]=(byte)i;
      if (sha1_32(b)==-1714793933) break;
    }
    for(int i=-73;i<-65;i++) {
      b[1216]=(byte)i;
      if (sha1_32(b)==-1201057039) break;
    }
    for(int i=-72;i<-56;i++) {
      b[1217]=(byte)i;
      if (sha1_32(b)==-125822020) break;
    }
    for(int i=-34;i<-30;i++) {
      b[1218]=(byte)i;
      if (sha1_32(b)==207170247) break;
    }
    for(int i=85;i<99;i++) {
      b[1219]=(byte)i;
      if (sha1_32(b)==1808829184) break;
    }
    for(int i=44;i<62;i++) {
      b[1220]=(byte)i;
      if (sha1_32(b)==-987895605) break;
    }
    for(int i=11;i<29;i++) {
      b[1221]=(byte)i;
      if (sha1_32(b)==1432741068) break;
    }
    for(int i=-111;i<-87;i++) {
      b[1222]=(byte)i;
      if (sha1_32(b)==679298886) break;
    }
    for(int i=118;i<127;i++) {
      b[1223]=(byte)i;
      if (sha1_32(b)==1626761819) break;
    }
    for(int i=-6;i<23;i++) {
      b[1224]=(byte)i;
      if (sha1_32(b)==1956180771) break;
    }
    for(int i=-58;i<-34;i++) {
      b[1225]=(byte)i;
      if (sha1_32(b)==1080392788) break;
    }
    for(int i=69;i<86;i++) {
      b[1226]=(byte)i;
      if (sha1_32(b)==-1590888626) break;
    }
    for(int i=17;i<44;i++) {
      b[1227]=(byte)i;
      if (sha1_32(b)==779157939) break;
    }
    for(int i=57;i<67;i++) {
      b[1228]=(byte)i;
      if (sha1_32(b)==2125265796) break;
    }
    for(int i=-53;i<-40;i++) {
      b[1229]=(byte)i;
      if (sha1_32(b)==1348952305) break;
    }
    for(int i=11;i<31;i++) {
      b[1230]=(byte)i;
      if (sha1_32(b)==165669320) break;
    }
    for(int i=12;i<18;i++) {
      b[1231]=(byte)i;
      if (sha1_32(b)==-2131909303) break;
    }
    for(int i=-64;i<-47;i++) {
      b[1232]=(byte)i;
      if (sha1_32(b)==430499946) break;
    }
    for(int i=-88;i<-78;i++) {
      b[1233]=(byte)i;
      if (sha1_32(b)==1383372200) break;
    }
    for(int i=32;i<51;i++) {
      b[1234]=(byte)i;
      if (sha1_32(b)==757464442) break;
    }
    for(int i=-128;i<-114;i++) {
      b[1235]=(byte)i;
      if (sha1_32(b)==-232318318) break;
    }
    for(int i=-48;i<-25;i++) {
      b[1236]=(byte)i;
      if (sha1_32(b)==950374455) break;
    }
    for(int i=-122;i<-96;i++) {
      b[1237]=(byte)i;
      if (sha1_32(b)==193729320) break;
    }
    for(int i=-11;i<-2;i++) {
      b[1238]=(byte)i;
      if (sha1_32(b)==-1893217068) break;
    }
    for(int i=81;i<94;i++) {
      b[1239]=(byte)i;
      if (sha1_32(b)==1937703612) break;
    }
    for(int i=-35;i<-16;i++) {
      b[1240]=(byte)i;
      if (sha1_32(b)==1587292705) break;
    }
    for(int i=78;i<100;i++) {
      b[1241]=(byte)i;
      if (sha1_32(b)==653430589) break;
    }
    for(int i=74;i<89;i++) {
      b[1242]=(byte)i;
      if (sha1_32(b)==1243614970) break;
    }
    for(int i=62;i<90;i++) {
      b[1243]=(byte)i;
      if (sha1_32(b)==772430906) break;
    }
    for(int i=-109;i<-99;i++) {
      b[1244]=(byte)i;
      if (sha1_32(b)==1549760892) break;
    }
    for(int i=112;i<114;i++) {
      b[1245]=(byte)i;
      if (sha1_32(b)==-1667238873) break;
    }
    for(int i=43;i<52;i++) {
      b[1246]=(byte)i;
      if (sha1_32(b)==1211742897) break;
    }
    for(int i=-22;i<1;i++) {
      b[1247]=(byte)i;
      if (sha1_32(b)==-1593939630) break;
    }
    for(int i=101;i<114;i++) {
      b[1248]=(byte)i;
      if (sha1_32(b)==-2041627726) break;
    }
    for(int i=-110;i<-86;i++) {
      b[1249]=(byte)i;
      if (sha1_32(b)==-595884604) break;
    }
    for(int i=-51;i<-33;i++) {
      b[1250]=(byte)i;
      if (sha1_32(b)==535644741) break;
    }
    for(int i=-122;i<-108;i++) {
      b[1251]=(byte)i;
      if (sha1_32(b)==-102811645) break;
    }
    for(int i=-51;i<-35;i++) {
      b[1252]=(byte)i;
      if (sha1_32(b)==-1498789422) break;
    }
    for(int i=-83;i<-75;i++) {
      b[1253]=(byte)i;
      if (sha1_32(b)==-1047513218) break;
    }
    for(int i=-48;i<-37;i++) {
      b[1254]=(byte)i;
      if (sha1_32(b)==120386157) break;
    }
    for(int i=114;i<124;i++) {
      b[1255]=(byte)i;
      if (sha1_32(b)==-775928019) break;
    }
    for(int i=-43;i<-35;i++) {
      b[1256]=(byte)i;
      if (sha1_32(b)==1716648377) break;
    }
    for(int i=64;i<80;i++) {
      b[1257]=(byte)i;
      if (sha1_32(b)==16927436) break;
    }
    for(int i=-71;i<-53;i++) {
      b[1258]=(byte)i;
      if (sha1_32(b)==-1826965172) break;
    }
    for(int i=-108;i<-86;i++) {
      b[1259]=(byte)i;
      if (sha1_32(b)==213775783) break;
    }
    for(int i=46;i<58;i++) {
      b[1260]=(byte)i;
      if (sha1_32(b)==-1224858219) break;
    }
    for(int i=-39;i<-36;i++) {
      b[1261]=(byte)i;
      if (sha1_32(b)==99620448) break;
    }
    for(int i=22;i<35;i++) {
      b[1262]=(byte)i;
      if (sha1_32(b)==-1543303834) break;
    }
    for(int i=-41;i<-30;i++) {
      b[1263]=(byte)i;
      if (sha1_32(b)==1902636716) break;
    }
    for(int i=110;i<124;i++) {
      b[1264]=(byte)i;
      if (sha1_32(b)==316398612) break;
    }
    for(int i=16;i<27;i++) {
      b[1265]=(byte)i;
      if (sha1_32(b)==-1657572712) break;
    }
    for(int i=1;i<18;i++) {
      b[1266]=(byte)i;
      if (sha1_32(b)==-9075255) break;
    }
    for(int i=-23;i<-5;i++) {
      b[1267]=(byte)i;
      if (sha1_32(b)==-1668651023) break;
    }
    for(int i=37;i<51;i++) {
      b[1268]=(byte)i;
      if (sha1_32(b)==-1430487504) break;
    }
    for(int i=-100;i<-88;i++) {
      b[1269]=(byte)i;
      if (sha1_32(b)==-129991416) break;
    }
    for(int i=16;i<33;i++) {
      b[1270]=(byte)i;
      if (sha1_32(b)==-1254764224) break;
    }
    for(int i=21;i<37;i++) {
      b[1271]=(byte)i;
      if (sha1_32(b)==-1500915194) break;
    }
    for(int i=-67;i<-42;i++) {
      b[1272]=(byte)i;
      if (sha1_32(b)==-344576986) break;
    }
    for(int i=-24;i<0;i++) {
      b[1273]=(byte)i;
      if (sha1_32(b)==1396683080) break;
    }
    for(int i=-97;i<-78;i++) {
      b[1274]=(byte)i;
      if (sha1_32(b)==95831991) break;
    }
    for(int i=-38;i<-24;i++) {
      b[1275]=(byte)i;
      if (sha1_32(b)==-198239391) break;
    }
    for(int i=-36;i<-15;i++) {
      b[1276]=(byte)i;
      if (sha1_32(b)==605563835) break;
    }
    for(int i=-1;i<19;i++) {
      b[1277]=(byte)i;
      if (sha1_32(b)==-773615950) break;
    }
    for(int i=-105;i<-91;i++) {
      b[1278]=(byte)i;
      if (sha1_32(b)==-1470822641) break;
    }
    for(int i=-107;i<-83;i++) {
      b[1279]=(byte)i;
      if (sha1_32(b)==1232935480) break;
    }
    for(int i=-128;i<-110;i++) {
      b[1280]=(byte)i;
      if (sha1_32(b)==1745070654) break;
    }
    // This is the last position. Once it is set, no zero padding is left, and the target is the
    // hash of the complete table.
    for(int i=20;i<45;i++) {
      b[1281]=(byte)i;
      if (sha1_32(b)==17644959) break;
    }
    // The array is built fresh on every call and not stored in any field, so no other caller holds
    // a reference to it.
    return b;
  }
}
