/*
 * ballisticwrapper.c - stand-in for the scope maker's native ballistic library
 * (libballisticwrapper.so), which is not available to this project.
 *
 * It was written from the Java/Kotlin callers of com.pelberio.ballisticcore alone and
 * contains no code of the original library. It exports the
 * 57 JNI entry points of NativeModelInput, NativeModelBC, NativeBallisticCalculator,
 * VersionRetriever and unitconversion.NativeUnitConverter and provides:
 *
 *  - model buffers: a C struct handed to Java as a direct ByteBuffer; setters that
 *    Java does not call keep the defaults of createModelInput; the error code of the
 *    last calculation (index into the Java ErrorCode enum) is stored in the input model;
 *  - a 3-D point-mass trajectory (RK4, distance along the line of sight as the
 *    independent variable, so samples fall exactly on k * step) with the standard
 *    G1 and G7 drag tables (public Cd-vs-Mach data), air density from temperature,
 *    pressure and humidity, wind, terrain angle (gravity rotated into the line-of-sight
 *    frame), zeroed on level ground, without wind, at the zero range with the sight
 *    height (secant on the launch angle);
 *  - GEE (Guenstigste Einschiessentfernung): far crossing of the line of sight of the
 *    trajectory whose highest point is 4 cm above it (4 cm in both unit systems);
 *  - ballistic coefficient from two velocities mptsDistance apart, and from an
 *    elevation offset at mptsDistance relative to the prediction with the reference
 *    BC (both by bisection on the BC, on the same trajectory model);
 *  - linearInterpolation(x, x0, x1, y0, y1) in the order of BallisticCalculator;
 *  - the 20 unit conversions; altitude <-> station pressure by the ISA barometric formula;
 *  - getVersion() = 1001000.
 *
 * Meanings chosen where no caller defines them:
 *  - "Sacchi" (no caller; probably Siacci's law) uses the G1 table.
 *  - OutputMode.ALL returns every integration step (spacing <= 0.5 m, aligned to the step).
 *  - zoomFactor divides the click size (clicks = angle * zoom / adjustmentFactor);
 *    clickCount is only validated (>= 0).
 *  - totalClicks = -(syReal_ / distance * 100) / adjustmentFactor (positive below the
 *    point of aim), totalClicksDrift = (winddrift / distance * 100) / horizontalAdjustmentFactor.
 *  - Wind: crossWind * sin(angleOfSideWind) blows across (+ = direction of the drift),
 *    crossWind * cos(angleOfSideWind) blows from the target towards the shooter.
 *  - calculateReticleLinesFor*: correction factor k is the subtension of reticle line k
 *    below the aiming point in cm/100 m (inch/100 yd); for each line the result holds the
 *    distance beyond the zero where the bullet hits that line's aiming point (value) and
 *    the distances between which it stays within +-totalApogeeHeight (cm or inch) of it
 *    (min, max); 0 = not reached within maximumDistanceOfCalculation. calculationZeroRange
 *    is the zero range used. Bad factors give RANGE_KORREKTURFAKTOR.
 *  - calculateAutomaticZeroDistanceFor*: the same, but the zero range is first chosen so
 *    that the trajectory's highest point is totalApogeeHeight above the line of sight
 *    (CALCULATION_AUTOMATICFLECKSCHUSS_FAILED if there is none,
 *    ..._FAILED_LIMIT_REACHED if it lies beyond maximumDistanceOfCalculation).
 *
 * Build: gcc -O2 -shared -fPIC -std=gnu99 -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 *        ballisticwrapper.c -lm -o libballisticwrapper.so
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define PI       3.14159265358979323846
#define DEG      (PI / 180.0)
#define MOA      (180.0 * 60.0 / PI)   /* rad -> minutes of angle */
#define G0       9.80665               /* m/s^2 */
#define FT       0.3048                /* m */
#define YD       0.9144                /* m */
#define INCH     0.0254                /* m */
#define MPH      0.44704               /* m/s */
#define GRAIN    0.06479891            /* g */
#define FTLBF    1.3558179483          /* J */
#define INHG     33.8638866667         /* hPa */
#define BCSI     703.0695796           /* 1 lb/in^2 in kg/m^2 */
#define HMAX     0.5                   /* m, largest integration step */
#define GEE_APEX 0.04                  /* m */
#define VERSION  1001000

enum { /* order of com.pelberio.ballisticcore.ErrorCode */
    E_NONE, E_ZERO, E_V0, E_TEMP, E_PRESS, E_HUMID, E_WEIGHT, E_BC, E_SIGHT, E_TERRAIN,
    E_MAXDIST, E_STEP, E_WIND, E_FACTOR, E_V_BC, E_SHOT, E_ZOOM, E_AUTO_FAILED, E_AUTO_LIMIT,
    E_CLICKS, E_HADJ, E_WINDANGLE
};
enum { METRIC = 1, IMPERIAL = 2 };
enum { MODE_ALL = 0, MODE_INTERVAL = 1 };
enum { DRAG_G1, DRAG_G7, DRAG_SACCHI };

/* ---------------------------------------------------------------- drag tables */
/* Standard drag functions, Cd of the reference projectile vs Mach (public data). */
static const double TG1[][2] = {
    {0.00, 0.2629}, {0.05, 0.2558}, {0.10, 0.2487}, {0.15, 0.2413}, {0.20, 0.2344},
    {0.25, 0.2278}, {0.30, 0.2214}, {0.35, 0.2155}, {0.40, 0.2104}, {0.45, 0.2061},
    {0.50, 0.2032}, {0.55, 0.2020}, {0.60, 0.2034}, {0.70, 0.2165}, {0.725, 0.2230},
    {0.75, 0.2313}, {0.775, 0.2417}, {0.80, 0.2546}, {0.825, 0.2706}, {0.85, 0.2901},
    {0.875, 0.3136}, {0.90, 0.3415}, {0.925, 0.3734}, {0.95, 0.4084}, {0.975, 0.4448},
    {1.00, 0.4805}, {1.025, 0.5136}, {1.05, 0.5427}, {1.075, 0.5677}, {1.10, 0.5883},
    {1.125, 0.6053}, {1.15, 0.6191}, {1.20, 0.6393}, {1.25, 0.6518}, {1.30, 0.6589},
    {1.35, 0.6621}, {1.40, 0.6625}, {1.45, 0.6607}, {1.50, 0.6573}, {1.55, 0.6528},
    {1.60, 0.6474}, {1.65, 0.6413}, {1.70, 0.6347}, {1.75, 0.6280}, {1.80, 0.6210},
    {1.85, 0.6141}, {1.90, 0.6072}, {1.95, 0.6003}, {2.00, 0.5934}, {2.05, 0.5867},
    {2.10, 0.5804}, {2.15, 0.5743}, {2.20, 0.5685}, {2.25, 0.5630}, {2.30, 0.5577},
    {2.35, 0.5527}, {2.40, 0.5481}, {2.45, 0.5438}, {2.50, 0.5397}, {2.60, 0.5325},
    {2.70, 0.5264}, {2.80, 0.5211}, {2.90, 0.5168}, {3.00, 0.5133}, {3.10, 0.5105},
    {3.20, 0.5084}, {3.30, 0.5067}, {3.40, 0.5054}, {3.50, 0.5040}, {3.60, 0.5030},
    {3.70, 0.5022}, {3.80, 0.5016}, {3.90, 0.5010}, {4.00, 0.5006}, {4.20, 0.4998},
    {4.40, 0.4995}, {4.60, 0.4992}, {4.80, 0.4990}, {5.00, 0.4988}
};
static const double TG7[][2] = {
    {0.00, 0.1198}, {0.05, 0.1197}, {0.10, 0.1196}, {0.15, 0.1194}, {0.20, 0.1193},
    {0.25, 0.1194}, {0.30, 0.1194}, {0.35, 0.1194}, {0.40, 0.1193}, {0.45, 0.1193},
    {0.50, 0.1194}, {0.55, 0.1193}, {0.60, 0.1194}, {0.65, 0.1197}, {0.70, 0.1202},
    {0.725, 0.1207}, {0.75, 0.1215}, {0.775, 0.1226}, {0.80, 0.1242}, {0.825, 0.1266},
    {0.85, 0.1306}, {0.875, 0.1368}, {0.90, 0.1464}, {0.925, 0.1660}, {0.95, 0.2054},
    {0.975, 0.2993}, {1.00, 0.3803}, {1.025, 0.4015}, {1.05, 0.4043}, {1.075, 0.4034},
    {1.10, 0.4014}, {1.125, 0.3987}, {1.15, 0.3955}, {1.20, 0.3884}, {1.25, 0.3810},
    {1.30, 0.3732}, {1.35, 0.3657}, {1.40, 0.3580}, {1.50, 0.3440}, {1.55, 0.3376},
    {1.60, 0.3315}, {1.65, 0.3260}, {1.70, 0.3209}, {1.75, 0.3160}, {1.80, 0.3117},
    {1.85, 0.3078}, {1.90, 0.3042}, {1.95, 0.3010}, {2.00, 0.2980}, {2.05, 0.2951},
    {2.10, 0.2922}, {2.15, 0.2892}, {2.20, 0.2864}, {2.25, 0.2835}, {2.30, 0.2807},
    {2.35, 0.2779}, {2.40, 0.2752}, {2.45, 0.2725}, {2.50, 0.2697}, {2.55, 0.2670},
    {2.60, 0.2643}, {2.65, 0.2615}, {2.70, 0.2588}, {2.75, 0.2561}, {2.80, 0.2533},
    {2.85, 0.2506}, {2.90, 0.2479}, {2.95, 0.2451}, {3.00, 0.2424}, {3.10, 0.2368},
    {3.20, 0.2313}, {3.30, 0.2258}, {3.40, 0.2205}, {3.50, 0.2154}, {3.60, 0.2106},
    {3.70, 0.2060}, {3.80, 0.2017}, {3.90, 0.1975}, {4.00, 0.1935}, {4.20, 0.1861},
    {4.40, 0.1793}, {4.60, 0.1730}, {4.80, 0.1672}, {5.00, 0.1618}
};

typedef struct { const double (*t)[2]; int n; } Drag;
static const Drag DRAGS[3] = {
    {TG1, sizeof TG1 / sizeof TG1[0]},
    {TG7, sizeof TG7 / sizeof TG7[0]},
    {TG1, sizeof TG1 / sizeof TG1[0]}   /* Sacchi: G1 */
};

/* Cd at Mach m, linear between table points, constant outside. */
static double cd_at(const Drag *d, double m)
{
    int lo = 0, hi = d->n - 1;
    if (m <= d->t[0][0]) return d->t[0][1];
    if (m >= d->t[hi][0]) return d->t[hi][1];
    while (hi - lo > 1) {
        int mid = (lo + hi) / 2;
        if (d->t[mid][0] <= m) lo = mid; else hi = mid;
    }
    return d->t[lo][1] + (m - d->t[lo][0]) * (d->t[hi][1] - d->t[lo][1]) / (d->t[hi][0] - d->t[lo][0]);
}

/* ---------------------------------------------------------------- models */
/* Input model, in the caller's unit system: distances m|yd, speeds m/s|ft/s, weight g|grain,
   sight height m|inch, wind m/s|mph, temperature degC|degF, pressure hPa|inHg, angles degrees. */
typedef struct {
    double zero, v0, weight, bc, sight, wind;
    int unit, mode;
    double windAngle, temp, press, humid, terrain, maxDist, step, adj, hAdj, shot, zoom, clicks;
    int hasShot, error;
} Model;

/* Ballistic-coefficient model, in its own unit system. */
typedef struct { double v1, v2, elev, refBc, dist, press, temp; int unit; } BcModel;

/* Calculation setup in SI units (lengths m, speeds m/s, angles rad). */
typedef struct {
    const Drag *drag;
    int imperial, all, hasShot;
    double L, V;                          /* m per distance unit, m/s per velocity unit */
    double zero, v0, mass, bcsi, sight, wx, wz, sphi, cphi;
    double tempC, pressHpa, humid, pv, rho, sound;
    double maxU, stepU, shotU;            /* in the caller's distance unit */
    double adj, hAdj, zoom;
} Cfg;

/* State at distance x along the line of sight: u = t, y (up), z (lateral), vx, vy, vz. */
typedef struct { double x, u[6]; } St;

static int outside(double v, double lo, double hi) { return !(v >= lo && v <= hi); }

static void atmosphere(Cfg *c)
{
    double T = c->tempC + 273.15;
    double es = 6.1078 * exp(17.27 * c->tempC / (c->tempC + 237.3));   /* hPa, Magnus */
    c->pv = c->humid / 100.0 * es;
    c->rho = (c->pressHpa - c->pv) * 100.0 / (287.058 * T) + c->pv * 100.0 / (461.495 * T);
    c->sound = sqrt(1.4 * 287.05 * T);
}

/* Converts and checks the input model; writes and returns the error code. */
static int setup(Model *m, int drag, Cfg *c)
{
    int imp = m->unit == IMPERIAL, i, err = E_NONE;
    double wind, wa = m->windAngle * DEG;
    memset(c, 0, sizeof *c);
    c->drag = &DRAGS[drag];
    c->imperial = imp;
    c->all = m->mode == MODE_ALL;
    c->L = imp ? YD : 1.0;
    c->V = imp ? FT : 1.0;
    c->zero = m->zero * c->L;
    c->v0 = m->v0 * c->V;
    c->mass = (imp ? m->weight * GRAIN : m->weight) / 1000.0;
    c->bcsi = m->bc * BCSI;
    c->sight = imp ? m->sight * INCH : m->sight;
    wind = imp ? m->wind * MPH : m->wind;
    c->wx = -wind * cos(wa);
    c->wz = wind * sin(wa);
    c->sphi = sin(m->terrain * DEG);
    c->cphi = cos(m->terrain * DEG);
    c->tempC = imp ? (m->temp - 32.0) / 1.8 : m->temp;
    c->pressHpa = imp ? m->press * INHG : m->press;
    c->humid = m->humid;
    c->maxU = m->maxDist;
    c->stepU = m->step;
    c->shotU = m->shot;
    c->hasShot = m->hasShot;
    c->adj = m->adj;
    c->hAdj = m->hAdj;
    c->zoom = m->zoom;
    {   /* lenient ranges in SI, in ErrorCode order */
        const struct { double v, lo, hi; int code; } chk[] = {
            {c->zero, 1, 3000, E_ZERO}, {c->v0, 100, 2100, E_V0},
            {c->tempC, -60, 70, E_TEMP}, {c->pressHpa, 200, 1200, E_PRESS},
            {c->humid, 0, 100, E_HUMID}, {c->mass * 1000.0, 0.1, 500, E_WEIGHT},
            {m->bc, 0.001, 10, E_BC}, {c->sight, 0, 0.5, E_SIGHT},
            {m->terrain, -80, 80, E_TERRAIN}, {c->maxU * c->L, 0, 10000, E_MAXDIST},
            {c->stepU * c->L, 1e-3, 10000, E_STEP}, {c->maxU / c->stepU, 0, 100000, E_STEP},
            {wind, -60, 60, E_WIND}, {c->adj, 1e-9, 1e6, E_FACTOR},
            {c->hasShot ? c->shotU * c->L : 1, 0, 10000, E_SHOT}, {c->zoom, 1e-3, 1e3, E_ZOOM},
            {m->clicks, 0, 1e6, E_CLICKS}, {c->hAdj, 1e-9, 1e6, E_HADJ},
            {m->windAngle, -360, 360, E_WINDANGLE}
        };
        for (i = 0; i < (int)(sizeof chk / sizeof chk[0]); i++)
            if (outside(chk[i].v, chk[i].lo, chk[i].hi)) { err = chk[i].code; break; }
    }
    atmosphere(c);
    m->error = err;
    return err;
}

/* ---------------------------------------------------------------- trajectory */
/* Acceleration at state u; optionally Mach, Cd and drag deceleration. */
static void accel(const Cfg *c, const double *u, double *a, double *mach, double *cd, double *w)
{
    double rx = u[3] - c->wx, ry = u[4], rz = u[5] - c->wz;
    double vr = sqrt(rx * rx + ry * ry + rz * rz), m = vr / c->sound, k = cd_at(c->drag, m);
    double f = c->rho * PI / (8.0 * c->bcsi) * k * vr;   /* drag deceleration / vr */
    a[0] = -f * rx - G0 * c->sphi;
    a[1] = -f * ry - G0 * c->cphi;
    a[2] = -f * rz;
    if (mach) { *mach = m; *cd = k; *w = f * vr; }
}

static void deriv(const Cfg *c, const double *u, double *d)   /* d/dx */
{
    double a[3], inv = 1.0 / u[3];
    accel(c, u, a, 0, 0, 0);
    d[0] = inv; d[1] = u[4] * inv; d[2] = u[5] * inv;
    d[3] = a[0] * inv; d[4] = a[1] * inv; d[5] = a[2] * inv;
}

static void rk4(const Cfg *c, double *u, double h)
{
    double k1[6], k2[6], k3[6], k4[6], w[6];
    int i;
    deriv(c, u, k1);
    for (i = 0; i < 6; i++) w[i] = u[i] + 0.5 * h * k1[i];
    deriv(c, w, k2);
    for (i = 0; i < 6; i++) w[i] = u[i] + 0.5 * h * k2[i];
    deriv(c, w, k3);
    for (i = 0; i < 6; i++) w[i] = u[i] + h * k3[i];
    deriv(c, w, k4);
    for (i = 0; i < 6; i++) u[i] += h / 6.0 * (k1[i] + 2.0 * k2[i] + 2.0 * k3[i] + k4[i]);
}

/* Integrates s to distance x1 (m) in equal steps <= HMAX; 0 if the bullet stalls. */
static int advance(const Cfg *c, St *s, double x1)
{
    double dx = x1 - s->x, h;
    int n, i;
    if (dx <= 0) return 1;
    n = (int)ceil(dx / HMAX - 1e-9);
    if (n < 1) n = 1;
    h = dx / n;
    for (i = 0; i < n; i++) {
        rk4(c, s->u, h);
        if (!(s->u[3] > 1.0) || !isfinite(s->u[1]) || s->u[0] > 100.0) return 0;
    }
    s->x = x1;
    return 1;
}

static void launch(const Cfg *c, double th, St *s)
{
    s->x = 0;
    s->u[0] = 0; s->u[1] = -c->sight; s->u[2] = 0;
    s->u[3] = c->v0 * cos(th); s->u[4] = c->v0 * sin(th); s->u[5] = 0;
}

/* The same setup on level ground without wind (zeroing, GEE). */
static Cfg level(const Cfg *c)
{
    Cfg z = *c;
    z.sphi = 0; z.cphi = 1; z.wx = z.wz = 0;
    return z;
}

static double height_at(const Cfg *c, double th, double x, int *ok)
{
    St s;
    launch(c, th, &s);
    *ok = advance(c, &s, x);
    return s.u[1];
}

/* Launch angle (rad, relative to the line of sight) that crosses the line of sight at c->zero. */
static int zero_angle(const Cfg *c, double *th)
{
    Cfg z = level(c);
    double t0 = (c->sight + 0.5 * G0 * pow(c->zero / c->v0, 2)) / c->zero, t1 = t0 * 1.01 + 1e-5, t2, f0, f1 = 1;
    int ok, i;
    f0 = height_at(&z, t0, c->zero, &ok);
    for (i = 0; ok && i < 50; i++) {
        f1 = height_at(&z, t1, c->zero, &ok);
        if (!ok || fabs(f1) < 1e-11 || f1 == f0) break;
        t2 = t1 - f1 * (t1 - t0) / (f1 - f0);
        t0 = t1; f0 = f1; t1 = t2;
    }
    *th = t1;
    return ok && fabs(f1) < 1e-6;
}

enum { NF = 29 };   /* 28 doubles + interpolated flag per CalculationItem */

/* Fills one CalculationItem (constructor order) in the caller's units. */
static void fill(const Cfg *c, const St *s, double th, double dist, int interp, double *o)
{
    const double *u = s->u;
    double x = s->x, y = u[1], z = u[2], a[3], mach, cd, w;
    double v = sqrt(u[3] * u[3] + u[4] * u[4] + u[5] * u[5]);
    double drop = y - (x * tan(th) - c->sight);          /* relative to the bore line */
    double ay = x > 0 ? atan2(y, x) : 0, ad = x > 0 ? atan2(drop, x) : 0, az = x > 0 ? atan2(z, x) : 0;
    double P = c->imperial ? INHG : 1.0, E = 0.5 * c->mass * v * v;
    accel(c, u, a, &mach, &cd, &w);
    o[0] = u[0];
    o[1] = (u[3] * c->cphi - u[4] * c->sphi) / c->V;        /* earth frame */
    o[2] = (u[3] * c->sphi + u[4] * c->cphi) / c->V;
    o[3] = (x * c->cphi - y * c->sphi) / c->L;
    o[4] = (x * c->sphi + y * c->cphi) / c->L;
    o[5] = v / c->V;
    o[6] = x / c->L;                                         /* line-of-sight frame */
    o[7] = (y + c->sight) / c->L;
    o[8] = y / c->L;
    o[9] = drop / c->L;
    o[10] = c->imperial ? c->tempC * 1.8 + 32.0 : c->tempC;
    o[11] = c->pressHpa / P;
    o[12] = c->pv / P;
    o[13] = c->humid;
    o[14] = c->rho;
    o[15] = mach;
    o[16] = cd;
    o[17] = w / c->V;
    o[18] = c->imperial ? E / FTLBF : E;
    o[19] = z / c->L;
    o[20] = az * MOA;
    o[21] = dist;
    o[22] = x > 0 ? -(y / x * 100.0) / c->adj * c->zoom : 0;
    o[23] = x > 0 ? (z / x * 100.0) / c->hAdj * c->zoom : 0;
    o[24] = ay * MOA;
    o[25] = ad * MOA;
    o[26] = ay * 1000.0;
    o[27] = az * 1000.0;
    o[28] = interp;
}

/* Trajectory table: points k*step (k = 0..n), every integration step in ALL mode,
   plus the shot distance (interpolated = true). NULL if it cannot be zeroed. */
static double *trajectory(const Cfg *c, int *count)
{
    double th, d, *out;
    int n = (int)floor(c->maxU / c->stepU + 1e-6), sub = 1, j, k = 0, shotDone = !c->hasShot;
    St s, t;
    if (!zero_angle(c, &th)) return NULL;
    if (c->all) sub = (int)ceil(c->stepU * c->L / HMAX - 1e-9);
    if (sub < 1) sub = 1;
    out = malloc(sizeof(double) * NF * ((size_t)n * sub + 2));
    if (!out) return NULL;
    launch(c, th, &s);
    for (j = 0; j <= n * sub; j++) {
        d = (double)j * c->stepU / sub;
        if (!shotDone && c->shotU < d) {
            t = s;
            if (advance(c, &t, c->shotU * c->L)) fill(c, &t, th, c->shotU, 1, out + NF * k++);
            shotDone = 1;
        }
        if (!advance(c, &s, d * c->L)) { shotDone = 1; break; }
        fill(c, &s, th, d, 0, out + NF * k++);
    }
    if (!shotDone && advance(c, &s, c->shotU * c->L)) fill(c, &s, th, c->shotU, 1, out + NF * k++);
    *count = k;
    return out;
}

/* Highest point above the line of sight (m) for launch angle th. */
static double apex(const Cfg *c, double th, double xmax)
{
    St s;
    double best;
    launch(c, th, &s);
    best = s.u[1];
    while (s.x < xmax && advance(c, &s, s.x + HMAX)) {
        if (s.u[1] > best) best = s.u[1];
        if (s.u[4] < 0 && s.u[1] < best) break;
    }
    return best;
}

/* Distance (m) where the trajectory crosses the line of sight downwards; 0 if none. */
static double far_crossing(const Cfg *c, double th, double xmax)
{
    St s, p, t;
    double lo, hi, mid;
    int above = 0, i;
    launch(c, th, &s);
    while (s.x < xmax) {
        p = s;
        if (!advance(c, &s, s.x + HMAX)) return 0;
        if (s.u[1] > 0) above = 1;
        else if (above) {
            for (lo = p.x, hi = s.x, i = 0; i < 60; i++) {
                mid = 0.5 * (lo + hi);
                t = p;
                advance(c, &t, mid);
                if (t.u[1] > 0) lo = mid; else hi = mid;
            }
            return 0.5 * (lo + hi);
        }
    }
    return 0;
}

/* Zero range (m) whose level trajectory peaks `height` m above the line of sight; 0 if none. */
static double zero_for_apex(const Cfg *c, double height, double xmax)
{
    Cfg z = level(c);
    double lo = 0, hi = 0.002, mid;
    int i;
    while (apex(&z, hi, xmax) < height)
        if ((hi *= 2) > 0.5) return 0;
    for (i = 0; i < 60; i++) {
        mid = 0.5 * (lo + hi);
        if (apex(&z, mid, xmax) < height) lo = mid; else hi = mid;
    }
    return far_crossing(&z, hi, xmax);
}

/* Speed (m/s) at distance D with ballistic coefficient bc; 0 if not reachable. */
static double speed_with(Cfg *c, double bc, double D)
{
    double th;
    St s;
    c->bcsi = bc * BCSI;
    if (!zero_angle(c, &th)) return 0;
    launch(c, th, &s);
    if (!advance(c, &s, D)) return 0;
    return sqrt(s.u[3] * s.u[3] + s.u[4] * s.u[4] + s.u[5] * s.u[5]);
}

/* Height above the line of sight (m) at distance D with ballistic coefficient bc. */
static double height_with(Cfg *c, double bc, double D)
{
    double th, y;
    int ok;
    c->bcsi = bc * BCSI;
    if (!zero_angle(c, &th)) return -1e9;
    y = height_at(c, th, D, &ok);
    return ok ? y : -1e9;
}

/* BC in [0.001, 10] with f(bc) = target, f increasing in bc; NAN if not bracketed. */
static double solve_bc(Cfg *c, double (*f)(Cfg *, double, double), double D, double target)
{
    double lo = log(0.001), hi = log(10.0), mid;
    int i;
    if (!(f(c, exp(lo), D) < target && f(c, exp(hi), D) > target)) return NAN;
    for (i = 0; i < 50; i++) {
        mid = 0.5 * (lo + hi);
        if (f(c, exp(mid), D) < target) lo = mid; else hi = mid;
    }
    return exp(0.5 * (lo + hi));
}

/* ---------------------------------------------------------------- JNI helpers */
static void *address(JNIEnv *env, jobject buffer)
{
    return buffer ? (*env)->GetDirectBufferAddress(env, buffer) : NULL;
}

#define D4 "DDDD"
static jobjectArray to_items(JNIEnv *env, const double *it, int n)
{
    jclass cls = (*env)->FindClass(env, "com/pelberio/ballisticcore/CalculationItem");
    jmethodID ctor;
    jobjectArray arr;
    jvalue a[NF];
    int i, k;
    if (!cls) return NULL;
    ctor = (*env)->GetMethodID(env, cls, "<init>", "(" D4 D4 D4 D4 D4 D4 D4 "Z)V");
    if (!ctor) return NULL;
    arr = (*env)->NewObjectArray(env, n, cls, NULL);
    for (i = 0; arr && i < n; i++) {
        jobject o;
        for (k = 0; k < NF - 1; k++) a[k].d = it[NF * i + k];
        a[NF - 1].z = it[NF * i + NF - 1] != 0 ? JNI_TRUE : JNI_FALSE;
        o = (*env)->NewObjectA(env, cls, ctor, a);
        if (!o) return NULL;
        (*env)->SetObjectArrayElement(env, arr, i, o);
        (*env)->DeleteLocalRef(env, o);
    }
    return arr;
}

/* ---------------------------------------------------------------- calculations */
static jobjectArray calc_table(JNIEnv *env, jobject in, int drag)
{
    Model *m = address(env, in);
    Cfg c;
    double *items;
    int n = 0;
    jobjectArray arr;
    if (!m || setup(m, drag, &c)) return NULL;
    items = trajectory(&c, &n);
    if (!items) { m->error = E_ZERO; return NULL; }
    arr = to_items(env, items, n);
    free(items);
    return arr;
}

static jdouble calc_gee(JNIEnv *env, jobject in, int drag)
{
    Model *m = address(env, in);
    Cfg c;
    double z;
    if (!m || setup(m, drag, &c)) return NAN;
    z = zero_for_apex(&c, GEE_APEX, c.maxU * c.L);
    if (z <= 0) { m->error = E_AUTO_FAILED; return NAN; }
    return z / c.L;
}

static jdouble calc_bc(JNIEnv *env, jobject in, jobject bcm, int drag, int elevation)
{
    Model *m = address(env, in);
    BcModel *b = address(env, bcm);
    Cfg c;
    int imp, err = E_NONE;
    double V, L, D, target, bc;
    if (!m || !b || setup(m, drag, &c)) return NAN;
    imp = b->unit == IMPERIAL;
    V = imp ? FT : 1.0;
    L = imp ? YD : 1.0;
    D = b->dist * L;
    c.tempC = imp ? (b->temp - 32.0) / 1.8 : b->temp;
    c.pressHpa = imp ? b->press * INHG : b->press;
    c.v0 = b->v1 * V;
    if (outside(c.tempC, -60, 70)) err = E_TEMP;
    else if (outside(c.pressHpa, 200, 1200)) err = E_PRESS;
    else if (elevation && outside(b->refBc, 0.001, 10)) err = E_BC;
    else if (outside(D, 1, 5000) || (elevation && D <= c.zero)) err = E_STEP;
    else if (outside(c.v0, 100, 2100) || (!elevation && outside(b->v2 * V, 1, c.v0 * (1 - 1e-9)))) err = E_V_BC;
    if ((m->error = err) != E_NONE) return NAN;
    atmosphere(&c);
    if (elevation) {
        target = height_with(&c, b->refBc, D) + b->elev * (imp ? INCH : 0.01);
        bc = solve_bc(&c, height_with, D, target);
    } else {
        bc = solve_bc(&c, speed_with, D, b->v2 * V);
    }
    if (isnan(bc)) m->error = E_BC;
    return bc;
}

/* First distance from index i0 on where d[] falls to `level` (linear); 0 if never. */
static double reach(const double *x, const double *d, int n, int i0, double lvl)
{
    int i;
    for (i = i0; i < n; i++)
        if (d[i] <= lvl)
            return i == i0 ? x[i] : x[i - 1] + (x[i] - x[i - 1]) * (d[i - 1] - lvl) / (d[i - 1] - d[i]);
    return 0;
}

static jobject calc_reticle(JNIEnv *env, jobject in, jint count, jdoubleArray factors, jdouble height,
                            int drag, int automatic)
{
    Model *m = address(env, in);
    Cfg c;
    jclass lcls, ocls;
    jmethodID lctor, octor;
    jobjectArray lines = NULL;
    double th, H, xmax, unitH, *cf = NULL, *xs = NULL, *ys = NULL, *ds = NULL;
    int len, n = 0, i, k, i0 = 0;
    St s;
    if (!m || setup(m, drag, &c)) return NULL;
    len = factors ? (*env)->GetArrayLength(env, factors) : 0;
    unitH = c.imperial ? INCH : 0.01;
    H = height * unitH;
    xmax = c.maxU * c.L;
    if (count < 0 || count > len) { m->error = E_FACTOR; return NULL; }
    cf = malloc(sizeof(double) * (count + 1));
    if (!cf) return NULL;
    if (count) (*env)->GetDoubleArrayRegion(env, factors, 0, count, cf);
    for (k = 0; k < count; k++)
        if (outside(cf[k], 1e-9, 1e6)) { m->error = E_FACTOR; goto done; }
    if (automatic) {
        double z = H > 0 ? zero_for_apex(&c, H, 1e4) : 0;
        if (z <= 0) { m->error = E_AUTO_FAILED; goto done; }
        if (z > xmax) { m->error = E_AUTO_LIMIT; goto done; }
        c.zero = z;
    }
    if (!zero_angle(&c, &th)) { m->error = E_ZERO; goto done; }
    k = (int)ceil(xmax / HMAX) + 1;
    xs = malloc(sizeof(double) * k);
    ys = malloc(sizeof(double) * k);
    ds = malloc(sizeof(double) * k);
    if (!xs || !ys || !ds) goto done;
    launch(&c, th, &s);
    for (n = 0; n < k; n++) {
        if (!advance(&c, &s, fmin(n * HMAX, xmax))) break;
        xs[n] = s.x; ys[n] = s.u[1];
        if (s.x <= c.zero) i0 = n + 1;
    }
    lcls = (*env)->FindClass(env, "com/pelberio/ballisticcore/ReticleLine");
    ocls = (*env)->FindClass(env, "com/pelberio/ballisticcore/ReticleOutput");
    if (!lcls || !ocls) goto done;
    lctor = (*env)->GetMethodID(env, lcls, "<init>", "(DDD)V");
    octor = (*env)->GetMethodID(env, ocls, "<init>", "(D[Lcom/pelberio/ballisticcore/ReticleLine;)V");
    if (!lctor || !octor) goto done;
    lines = (*env)->NewObjectArray(env, count, lcls, NULL);
    for (k = 0; lines && k < count; k++) {
        double slope = cf[k] * unitH / (100.0 * c.L);    /* line k below the aiming point, m/m */
        jobject o;
        for (i = 0; i < n; i++) ds[i] = ys[i] + slope * xs[i];
        o = (*env)->NewObject(env, lcls, lctor, reach(xs, ds, n, i0, H) / c.L,
                              reach(xs, ds, n, i0, 0) / c.L, reach(xs, ds, n, i0, -H - 1e-12) / c.L);
        if (!o) { lines = NULL; break; }
        (*env)->SetObjectArrayElement(env, lines, k, o);
        (*env)->DeleteLocalRef(env, o);
    }
    free(cf); free(xs); free(ys); free(ds);
    return lines ? (*env)->NewObject(env, ocls, octor, c.zero / c.L, lines) : NULL;
done:
    free(cf); free(xs); free(ys); free(ds);
    return NULL;
}

/* ---------------------------------------------------------------- JNI: models */
#define PKG(name) Java_com_pelberio_ballisticcore_##name

JNIEXPORT jobject JNICALL PKG(NativeModelInput_createModelInput)(JNIEnv *env, jobject self,
        jdouble zero, jdouble v0, jdouble weight, jdouble bc, jdouble sight, jdouble wind, jint unit, jint mode)
{
    Model *m = calloc(1, sizeof *m);
    int imp = unit == IMPERIAL;
    if (!m) return NULL;
    m->zero = zero; m->v0 = v0; m->weight = weight; m->bc = bc; m->sight = sight; m->wind = wind;
    m->unit = unit; m->mode = mode;
    m->windAngle = 90;
    m->temp = imp ? 59 : 15;
    m->press = imp ? 29.92 : 1013.25;
    m->maxDist = 1000;
    m->step = 25;
    m->adj = m->hAdj = 0.01;
    m->zoom = 1;
    return (*env)->NewDirectByteBuffer(env, m, sizeof *m);
}

JNIEXPORT jobject JNICALL PKG(NativeModelBC_createModelBC)(JNIEnv *env, jobject self, jdouble v1, jdouble v2,
        jdouble elev, jdouble refBc, jdouble dist, jdouble press, jdouble temp, jint unit)
{
    BcModel *b = calloc(1, sizeof *b);
    if (!b) return NULL;
    b->v1 = v1; b->v2 = v2; b->elev = elev; b->refBc = refBc; b->dist = dist;
    b->press = press; b->temp = temp; b->unit = unit;
    return (*env)->NewDirectByteBuffer(env, b, sizeof *b);
}

JNIEXPORT void JNICALL PKG(NativeModelInput_freeModel)(JNIEnv *env, jobject self, jobject buffer)
{
    free(address(env, buffer));
}

JNIEXPORT void JNICALL PKG(NativeModelBC_freeModel)(JNIEnv *env, jobject self, jobject buffer)
{
    free(address(env, buffer));
}

JNIEXPORT jint JNICALL PKG(NativeModelInput_getErrorCode)(JNIEnv *env, jobject self, jobject buffer)
{
    Model *m = address(env, buffer);
    return m ? m->error : E_NONE;
}

#define SETTER(name, field) \
    JNIEXPORT void JNICALL PKG(NativeModelInput_##name)(JNIEnv *env, jobject self, jobject buffer, jdouble v) \
    { Model *m = address(env, buffer); if (m) m->field = v; }
SETTER(setAngleOfSideWind, windAngle)
SETTER(setTemperature, temp)
SETTER(setAirPressure, press)
SETTER(setAirHumidity, humid)
SETTER(setTerrainAngle, terrain)
SETTER(setMaximumDistanceOfCalculation, maxDist)
SETTER(setDistanceBetweenMeasuringPoints, step)
SETTER(setAdjustmentFactor, adj)
SETTER(setHorizontalAdjustmentFactor, hAdj)
SETTER(setZoomFactor, zoom)
SETTER(setClickCount, clicks)

JNIEXPORT void JNICALL PKG(NativeModelInput_setShotDistance)(JNIEnv *env, jobject self, jobject buffer, jdouble v)
{
    Model *m = address(env, buffer);
    if (m) { m->shot = v; m->hasShot = 1; }
}

/* ---------------------------------------------------------------- JNI: calculator */
#define CALC(S, DRAG) \
    JNIEXPORT jobjectArray JNICALL PKG(NativeBallisticCalculator_calculate##S)(JNIEnv *env, jobject self, jobject in) \
    { return calc_table(env, in, DRAG); } \
    JNIEXPORT jdouble JNICALL PKG(NativeBallisticCalculator_calculateGEEFor##S)(JNIEnv *env, jobject self, jobject in) \
    { return calc_gee(env, in, DRAG); } \
    JNIEXPORT jdouble JNICALL PKG(NativeBallisticCalculator_calculateBCFor##S)(JNIEnv *env, jobject self, \
            jobject in, jobject bc) \
    { return calc_bc(env, in, bc, DRAG, 0); } \
    JNIEXPORT jdouble JNICALL PKG(NativeBallisticCalculator_calculateBCWithElevationFor##S)(JNIEnv *env, \
            jobject self, jobject in, jobject bc) \
    { return calc_bc(env, in, bc, DRAG, 1); } \
    JNIEXPORT jobject JNICALL PKG(NativeBallisticCalculator_calculateReticleLinesFor##S)(JNIEnv *env, \
            jobject self, jobject in, jint n, jdoubleArray cf, jdouble h) \
    { return calc_reticle(env, in, n, cf, h, DRAG, 0); } \
    JNIEXPORT jobject JNICALL PKG(NativeBallisticCalculator_calculateAutomaticZeroDistanceFor##S)(JNIEnv *env, \
            jobject self, jobject in, jint n, jdoubleArray cf, jdouble h) \
    { return calc_reticle(env, in, n, cf, h, DRAG, 1); }
CALC(G1, DRAG_G1)
CALC(G7, DRAG_G7)
CALC(Sacchi, DRAG_SACCHI)

/* Called as linearInterpolation(x, x0, x1, y0, y1) (BallisticCalculator's parameter names). */
JNIEXPORT jdouble JNICALL PKG(NativeBallisticCalculator_linearInterpolation)(JNIEnv *env, jobject self,
        jdouble x, jdouble x0, jdouble x1, jdouble y0, jdouble y1)
{
    return x1 == x0 ? y0 : y0 + (x - x0) * (y1 - y0) / (x1 - x0);
}

JNIEXPORT jint JNICALL PKG(VersionRetriever_getVersion)(JNIEnv *env, jobject self)
{
    return VERSION;
}

/* ---------------------------------------------------------------- JNI: unit converter */
#define CONV(name, expr) \
    JNIEXPORT jdouble JNICALL PKG(unitconversion_NativeUnitConverter_##name)(JNIEnv *env, jobject self, jdouble v) \
    { return expr; }
CONV(feetPerSecToMeterPerSec, v * FT)
CONV(meterPerSecToFeetPerSec, v / FT)
CONV(feetToMeter, v * FT)
CONV(meterToFeet, v / FT)
CONV(fahrenheitToCelcius, (v - 32.0) / 1.8)
CONV(celciusToFahrenheit, v * 1.8 + 32.0)
CONV(jouleToFootPound, v / FTLBF)
CONV(footPoundToJoule, v * FTLBF)
CONV(grainsToGram, v * GRAIN)
CONV(gramToGrains, v / GRAIN)
CONV(inchToMeter, v * INCH)
CONV(meterToInch, v / INCH)
CONV(yardsToMeter, v * YD)
CONV(meterToYards, v / YD)
CONV(hectoPascalToInchOfMercury, v / INHG)
CONV(inchOfMercuryToHectoPascal, v * INHG)
CONV(milesPerHourToMeterPerSecond, v * MPH)
CONV(meterPerSecondToMilesPerHour, v / MPH)

/* ISA barometric formula: altitude (m or ft) -> station pressure (hPa or inHg) and back. */
JNIEXPORT jdouble JNICALL PKG(unitconversion_NativeUnitConverter_seaLevelToAirPressure)(JNIEnv *env, jobject self,
        jdouble altitude, jint unit)
{
    double h = unit == IMPERIAL ? altitude * FT : altitude;
    double p = 1013.25 * pow(1.0 - 2.25577e-5 * h, 5.25588);
    return unit == IMPERIAL ? p / INHG : p;
}

JNIEXPORT jdouble JNICALL PKG(unitconversion_NativeUnitConverter_airPressureToSeaLevel)(JNIEnv *env, jobject self,
        jdouble pressure, jint unit)
{
    double p = unit == IMPERIAL ? pressure * INHG : pressure;
    double h = (1.0 - pow(p / 1013.25, 1.0 / 5.25588)) / 2.25577e-5;
    return unit == IMPERIAL ? h / FT : h;
}
