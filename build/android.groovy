// The Android part of the Maven build (run by gmavenplus in generate-sources):
// 1. resolves the trees of the pom's Android libraries (type aar), the highest version of each library
//    as Gradle picks it unless the pom names one, unpacks the AARs and puts their jars on the classpath;
// 2. stages the app's and the libraries' resources for Debian's aapt 1 and packages them (resources.ap_);
// 3. writes the R classes (the app's as source, one per library package compiled beside it);
// 4. tells Robolectric where the manifest and the resource apk are (test_config.properties).
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency as AetherDependency
import org.eclipse.aether.resolution.ArtifactRequest
import groovy.xml.XmlSlurper
import java.util.zip.ZipFile
import javax.tools.ToolProvider

def base = project.basedir
def out = new File(project.build.directory)
out.mkdirs()
def appPackage = 'com.stream.sportshd.cricketswitch'
def frameworkRes = project.properties['framework.res']

// ---- 1. libraries -------------------------------------------------------------------------------
def system = session.container.lookup(RepositorySystem)
def repos = project.remoteProjectRepositories
def resolveFile = { String g, String a, String ext, String v ->
    system.resolveArtifact(session.repositorySession,
        new ArtifactRequest(new org.eclipse.aether.artifact.DefaultArtifact(g, a, ext, v), repos, null)).artifact.file
}
def aarDeps = project.dependencies.findAll { it.type == 'aar' }
def present = project.artifacts.findAll { it.type != 'aar' }.collect { "${it.groupId}:${it.artifactId}".toString() } as Set
def depsList = new File(out, 'android-deps.txt')
def pomStamp = new File(base, 'pom.xml').text.hashCode().toString()
def libs = []   // [group, artifact, version, file]
if (depsList.exists() && depsList.readLines()[0] == pomStamp) {
    depsList.readLines().drop(1).each { def p = it.split('\t'); libs << [p[0], p[1], p[2], new File(p[3])] }
} else {
    def pins = [:]
    project.dependencyManagement?.dependencies?.each { pins["${it.groupId}:${it.artifactId}".toString()] = it.version }
    aarDeps.each { pins["${it.groupId}:${it.artifactId}".toString()] = it.version }
    def repoSession = new DefaultRepositorySystemSession(session.repositorySession)
    repoSession.setDependencyGraphTransformer(null)
    def roots = aarDeps.collect {
        new AetherDependency(new org.eclipse.aether.artifact.DefaultArtifact(it.groupId, it.artifactId, 'aar', it.version), 'compile')
    }
    def root = system.collectDependencies(repoSession, new CollectRequest(roots, null, repos)).root
    def best = [:]
    def seen = new HashSet()
    def visit
    visit = { node ->
        node.children.each { c ->
            def a = c.artifact
            def ga = "${a.groupId}:${a.artifactId}".toString()
            if (!seen.add("$ga:${a.version}".toString())) return
            if (!best[ga] || new ComparableVersion(a.version) > new ComparableVersion(best[ga])) best[ga] = a.version
            visit(c)
        }
    }
    visit(root)
    best.keySet().sort().each { ga ->
        if (present.contains(ga)) return
        def (g, a) = ga.split(':')
        def v = pins[ga] ?: best[ga]
        def packaging = new XmlSlurper().parse(resolveFile(g, a, 'pom', v)).packaging.text() ?: 'jar'
        if (packaging == 'pom') return
        def file
        try { file = resolveFile(g, a, packaging == 'aar' ? 'aar' : 'jar', v) }
        catch (e) { file = resolveFile(g, a, packaging == 'aar' ? 'jar' : 'aar', v) }
        libs << [g, a, v, file]
    }
    depsList.text = ([pomStamp] + libs.collect { it.join('\t') }).join('\n')
}

def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def classpath = new LinkedHashSet(project.artifacts.findAll { it.type != 'aar' })
def addJar = { g, a, v, String classifier, File f, String scope = 'compile' ->
    def art = new DefaultArtifact(g, a, v, scope, 'jar', classifier, handler)
    art.file = f
    classpath << art
}
def aars = []   // [dir, package]
def libNames = libs.collect { "${it[0]}:${it[1]}".toString() } as Set
project.artifacts.findAll { it.type == 'aar' && !libNames.contains("${it.groupId}:${it.artifactId}".toString()) }.each {
    libs << [it.groupId, it.artifactId, it.version, it.file, it.scope]   // test libraries (Robolectric's)
}
libs.each { g, a, v, File f, String scope = 'compile' ->
    if (!f.name.endsWith('.aar')) { addJar(g, a, v, null, f, scope); return }
    def dir = new File(out, "aars/$g-$a-$v")
    if (!dir.exists()) {
        def zip = new ZipFile(f)
        zip.entries().each { e ->
            def target = new File(dir, e.name)
            if (e.directory) { target.mkdirs(); return }
            target.parentFile.mkdirs()
            target.withOutputStream { os -> os << zip.getInputStream(e) }
        }
        zip.close()
        dir.mkdirs()
    }
    if (new File(dir, 'classes.jar').exists()) addJar(g, a, v, null, new File(dir, 'classes.jar'), scope)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { addJar(g, a, v, it.name - '.jar', it, scope) }
    if (scope != 'compile') return
    def manifest = new File(dir, 'AndroidManifest.xml')
    aars << [dir, manifest.exists() ? new XmlSlurper().parse(manifest).@package.text() : null]
}

// ---- 2. resources -------------------------------------------------------------------------------
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def resDirs = ([appRes] + aars.collect { new File(it[0], 'res') }).findAll { it.directory }
def inputs = [manifest] + resDirs.collectMany { d -> d.directory ? d.listFiles().collectMany { it.listFiles() as List } : [] }
def stamp = inputs.collect { "${it.path}:${it.length()}:${it.lastModified()}" }.join('\n').hashCode().toString()
def apk = new File(out, 'resources.ap_')
def rDir = new File(out, 'generated-sources/r')
def libRClasses = new File(out, 'r-classes')
def stampFile = new File(out, 'resources.stamp')
def navigationNames = new File(out, 'navigation-names.txt')

if (!(stampFile.exists() && stampFile.text == stamp && apk.exists())) {
    def known = new HashSet()
    ['aapt', 'dump', 'resources', frameworkRes].execute().text.eachLine { line ->
        def m = line =~ /spec resource 0x\w+ android:attr\/(\w+):/
        if (m.find()) known << m.group(1)
    }
    def macros = [:]
    resDirs.each { d ->
        d.eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
            }
        }
    }
    def staged = new File(out, 'res-staged')
    staged.deleteDir()
    def navNames = []
    def stagedDirs = []
    resDirs.eachWithIndex { File d, int i ->
        def target = new File(staged, "$i")
        stagedDirs << target
        d.eachFile { typeDir ->
            def version = (typeDir.name =~ /-v(\d+)/)
            if (version.find() && version.group(1).toInteger() >= 30) return
            def typeName = typeDir.name.startsWith('navigation') ? typeDir.name.replaceFirst('navigation', 'xml') : typeDir.name
            def values = typeDir.name.startsWith('values')
            typeDir.eachFile { f ->
                def to = new File(target, "$typeName/${f.name}")
                to.parentFile.mkdirs()
                if (!f.name.endsWith('.xml')) { to.bytes = f.bytes; return }
                if (typeDir.name.startsWith('navigation') && d == appRes) navNames << (f.name - '.xml')
                def text = f.text
                text = text.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
                for (int pass = 0; pass < 3 && text.contains('@macro/'); pass++) {
                    text = text.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] ?: all }
                }
                text = text.replace('@navigation/', '@xml/')
                text = text.replaceAll(/android:(\w+)="[^"]*"/) { all, n -> known.contains(n) ? all : '' }
                if (values) {
                    text = text.replaceAll(/<id name="([^"]+)"\s*(\/>|><\/id>)/, '<item type="id" name="$1"/>')
                    text = text.replaceAll(/<attr\b[^>]*?name="android:(\w+)"[^>]*?(\/?)>/) { all, n, close ->
                        known.contains(n) ? "<attr name=\"android:$n\"$close>" : (close ? '' : "<attr name=\"dropped_$n\">")
                    }
                    text = text.replaceAll(/(?s)<item name="android:(\w+)"[^>]*>.*?<\/item>/) { all, n -> known.contains(n) ? all : '' }
                    text = text.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                } else {
                    text = text.replace('"@id/', '"@+id/')
                }
                to.text = text
            }
        }
    }
    navigationNames.text = navNames.join('\n')
    def symbols = new File(out, 'r-symbols')
    symbols.mkdirs()
    def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path,
               '-I', frameworkRes, '-F', apk.path, '--output-text-symbols', symbols.path, '-J', symbols.path]
    stagedDirs.findAll { it.exists() }.each { cmd += ['-S', it.path] }
    def proc = cmd.execute()
    def err = new StringBuffer()
    proc.consumeProcessOutput(err, err)
    if (proc.waitFor() != 0) { apk.delete(); throw new RuntimeException("aapt failed:\n$err") }

    // ---- 3. R classes ---------------------------------------------------------------------------
    def entries = new LinkedHashMap()   // "type name" -> [javaType, value]
    new File(symbols, 'R.txt').eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (m.find()) entries["${m.group(2)} ${m.group(3)}".toString()] = [m.group(1), m.group(4)]
    }
    def writeR = { String pkg, Map items, File root ->
        def byType = new TreeMap()
        items.each { k, v -> def (t, n) = k.split(' '); byType.get(t, new TreeMap())[n] = v }
        def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
        byType.each { t, fields ->
            sb << "  public static final class $t {\n"
            fields.each { n, v -> sb << "    public static final ${v[0]} $n = ${v[1].replace('{', 'new int[] {')};\n" }
            sb << "  }\n"
        }
        sb << '}\n'
        def file = new File(root, pkg.replace('.', '/') + '/R.java')
        file.parentFile.mkdirs()
        file.text = sb.toString()
        file
    }
    def appEntries = new LinkedHashMap(entries)
    navNames.each { n -> if (entries["xml $n"]) appEntries["navigation $n".toString()] = entries["xml $n"] }
    rDir.deleteDir()
    writeR(appPackage, appEntries, rDir)
    def libSources = new File(out, 'generated-sources/r-libs')
    libSources.deleteDir()
    def libFiles = []
    aars.each { dir, pkg ->
        def txt = new File(dir, 'R.txt')
        if (!pkg || pkg == appPackage || !txt.exists() || txt.length() == 0) return
        def items = new LinkedHashMap()
        txt.eachLine { line ->
            def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
            if (!m.find()) return
            def key = "${m.group(2)} ${m.group(3)}".toString()
            items[key] = entries[key] ?: [m.group(1), m.group(1) == 'int' ? '0' : '{}']
        }
        libFiles << writeR(pkg, items, libSources)
    }
    libRClasses.deleteDir()
    libRClasses.mkdirs()
    def javac = ToolProvider.systemJavaCompiler
    def status = javac.run(null, null, null, (['-d', libRClasses.path, '-nowarn', '-encoding', 'UTF-8'] + libFiles*.path) as String[])
    if (status != 0) throw new RuntimeException('library R classes failed to compile')
    stampFile.text = stamp
}
project.addCompileSourceRoot(rDir.path)
addJar('android.r', 'library-r', '1', null, libRClasses)
project.setResolvedArtifacts(classpath)

// ---- 4. Robolectric -----------------------------------------------------------------------------
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=$appPackage\n"
