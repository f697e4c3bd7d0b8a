# Java 25 and the JVM flags that point a stand-in program at the stand-in services: their hosts file and trust store.
JAVA="$(echo /usr/lib/jvm/temurin-25-jdk-*)/bin/java"
STANDIN_JVM="--enable-native-access=ALL-UNNAMED -Dstandin.keystore=stubs/standin.p12 -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=stubs/truststore.p12 -Djavax.net.ssl.trustStorePassword=standin"
